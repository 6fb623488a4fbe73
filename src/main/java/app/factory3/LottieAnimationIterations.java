/*
 * Stateless value class where every instance equals every other, so hashCode returns the constant
 * Integer.MAX_VALUE and toString always shows iterations=2147483647, the same count.
 */
package app.factory3;

public final class LottieAnimationIterations {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof LottieAnimationIterations) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.MAX_VALUE;
    }

    @Override
    public final String toString() {
        return "LottieAnimationIterations(iterations=2147483647)";
    }
}
