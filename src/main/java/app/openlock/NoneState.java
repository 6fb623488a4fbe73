/*
 * A stateless PickupState printed as None. Equality is decided by class alone, and the constant
 * hash keeps every instance interchangeable with the shared one.
 */
package app.openlock;

public final class NoneState extends PickupState {

    public static final NoneState instance = new NoneState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof NoneState;
    }

    @Override
    public final int hashCode() {
        return 1104925259;
    }

    @Override
    public final String toString() {
        return "None";
    }
}
