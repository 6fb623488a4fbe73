/*
 * A stateless ActionState whose string form is TryAgain, the same text TryAgainState prints. The
 * two are never equal, because equals checks this exact class.
 */
package app.openlock;

public final class TryAgainButtonState extends ActionState {

    public static final TryAgainButtonState instance = new TryAgainButtonState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof TryAgainButtonState;
    }

    @Override
    public final int hashCode() {
        return -2137429302;
    }

    @Override
    public final String toString() {
        return "TryAgain";
    }
}
