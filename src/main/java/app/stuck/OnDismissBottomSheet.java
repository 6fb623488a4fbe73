/*
 * Stateless SplashFlowAction singleton: with no fields, equality is by class and hashCode is
 * fixed, so any OnDismissBottomSheet compares equal to the shared instance and hashes alike.
 */
package app.stuck;

public final class OnDismissBottomSheet extends SplashFlowAction {

    public static final OnDismissBottomSheet instance = new OnDismissBottomSheet();

    public OnDismissBottomSheet() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnDismissBottomSheet)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1252920808;
    }

    @Override
    public String toString() {
        return "OnDismissBottomSheet";
    }

}
