/*
 * A stateless PickupState printed as NotPickup. Instances compare equal by class, and the fixed
 * hash code keeps that consistent for hashed collections.
 */
package app.openlock;

public final class NotPickupState extends PickupState {

    public static final NotPickupState instance = new NotPickupState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof NotPickupState;
    }

    @Override
    public final int hashCode() {
        return -1472673796;
    }

    @Override
    public final String toString() {
        return "NotPickup";
    }
}
