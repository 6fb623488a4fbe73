/*
 * A stateless PickupState printed as NoConnection. Any two instances compare equal by class check,
 * and the fixed hash keeps hashing consistent with that.
 */
package app.openlock;

public final class NoConnectionState extends PickupState {

    public static final NoConnectionState instance = new NoConnectionState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof NoConnectionState;
    }

    @Override
    public final int hashCode() {
        return -1677833326;
    }

    @Override
    public final String toString() {
        return "NoConnection";
    }
}
