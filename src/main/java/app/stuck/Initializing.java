/*
 * Singleton status state with an AnimationRef visual and a null scale; mask 12 includes bit 4, so
 * StatusBase would pass null for the scale even if one were given.
 */
package app.stuck;

public final class Initializing extends StatusBase {

    public static final Initializing instance = new Initializing(2132017913, new AnimationRef(2131951623), null, 12);

    public Initializing(int label, ButtonColors visual, Float scale, int defaultMask) {
        super(label, visual, scale, defaultMask);
    }

    /**
     * Equal to any Initializing regardless of label or visual.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Initializing)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1911376544;
    }

    @Override
    public String toString() {
        return "Initializing";
    }

}
