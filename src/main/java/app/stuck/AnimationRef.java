/*
 * Wraps one int as a ButtonColors value: two AnimationRef objects are equal exactly when their
 * animation ints match.
 */
package app.stuck;

public final class AnimationRef extends ButtonColors {

    public final int animation;

    public AnimationRef(int animation) {
        this.animation = animation;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AnimationRef)) return false;
        AnimationRef that = (AnimationRef) other;
        return this.animation == that.animation;
    }

    @Override
    public int hashCode() {
        // The int is its own hash, so equal animations always give equal hashes.
        return animation;
    }

    @Override
    public String toString() {
        return "Animation(animation=" + animation + ")";
    }

}
