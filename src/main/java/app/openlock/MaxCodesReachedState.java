/*
 * A payload-free OpenLockEvent printed as MaxCodesReached. Every instance equals the shared
 * instance because equals checks only the class and the hash is constant.
 */
package app.openlock;

public final class MaxCodesReachedState extends OpenLockEvent {

    public static final MaxCodesReachedState instance = new MaxCodesReachedState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof MaxCodesReachedState;
    }

    @Override
    public final int hashCode() {
        return -1502506019;
    }

    @Override
    public final String toString() {
        return "MaxCodesReached";
    }
}
