/*
 * A stateless PickupState printed as PromoteBle. Equality checks only the class, and the fixed
 * hash keeps it consistent for use in sets and maps.
 */
package app.openlock;

public final class PromoteBleState extends PickupState {

    public static final PromoteBleState instance = new PromoteBleState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof PromoteBleState;
    }

    @Override
    public final int hashCode() {
        return 102262350;
    }

    @Override
    public final String toString() {
        return "PromoteBle";
    }
}
