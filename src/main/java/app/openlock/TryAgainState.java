/*
 * A stateless CodeStatus printed as TryAgain, which is also the string form of
 * TryAgainButtonState. Equality checks this class only, so the two never compare equal.
 */
package app.openlock;

public final class TryAgainState extends CodeStatus {

    public static final TryAgainState instance = new TryAgainState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof TryAgainState;
    }

    @Override
    public final int hashCode() {
        return 1668771638;
    }

    @Override
    public final String toString() {
        return "TryAgain";
    }
}
