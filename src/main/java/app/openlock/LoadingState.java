/*
 * A stateless CodeStatus printed as Loading. Equality is by class, and the fixed hash matches, so
 * all instances count as the same value.
 */
package app.openlock;

public final class LoadingState extends CodeStatus {

    public static final LoadingState instance = new LoadingState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof LoadingState;
    }

    @Override
    public final int hashCode() {
        return 1852371531;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
