/*
 * Singleton status state with an AnimationRef visual; mask 8 has bit 4 clear, so the 1f scale is
 * kept and repeatable is false.
 */
package app.stuck;

public final class WaitingToPull extends StatusBase {

    public static final WaitingToPull instance = new WaitingToPull(2132017347, new AnimationRef(2131951621), 1f, 8);

    public WaitingToPull(int label, ButtonColors visual, Float scale, int defaultMask) {
        super(label, visual, scale, defaultMask);
    }

    /**
     * Any WaitingToPull equals any other, regardless of label, visual or scale.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WaitingToPull)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -186842790;
    }

    @Override
    public String toString() {
        return "WaitingToPull";
    }

}
