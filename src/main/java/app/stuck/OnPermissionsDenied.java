/*
 * Stateless SplashFlowAction singleton; equals accepts any OnPermissionsDenied and hashCode
 * returns one constant, so all instances act as the same value.
 */
package app.stuck;

public final class OnPermissionsDenied extends SplashFlowAction {

    public static final OnPermissionsDenied instance = new OnPermissionsDenied();

    public OnPermissionsDenied() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnPermissionsDenied)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 309467297;
    }

    @Override
    public String toString() {
        return "OnPermissionsDenied";
    }

}
