/*
 * Singleton status state built through the boolean constructor, so no mask applies: the .2f scale
 * is kept and repeatable is true, unlike the mask-built statuses here.
 */
package app.stuck;

public final class Connecting extends StatusBase {

    public static final Connecting instance = new Connecting(2132017348, new AnimationRef(2131951616), .2f, true);

    public Connecting(int label, ButtonColors visual, Float scale, boolean repeatable) {
        super(label, visual, scale, repeatable);
    }

    /**
     * Equality is by class alone, so every Connecting matches the singleton.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Connecting)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1475287179;
    }

    @Override
    public String toString() {
        return "Connecting";
    }

}
