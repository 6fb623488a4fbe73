/*
 * Singleton status state with an ImageRef visual, scale 1f and mask 8; since 8 & 4 is 0,
 * StatusBase keeps the 1f scale and sets repeatable false.
 */
package app.stuck;

public final class ConfirmCollection extends StatusBase {

    public static final ConfirmCollection instance = new ConfirmCollection(2132017898, new ImageRef(), 1f, 8);

    public ConfirmCollection(int label, ButtonColors visual, Float scale, int defaultMask) {
        super(label, visual, scale, defaultMask);
    }

    /**
     * Any ConfirmCollection equals any other, whatever its label or visual.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConfirmCollection)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1730788277;
    }

    @Override
    public String toString() {
        return "ConfirmCollection";
    }

}
