/*
 * Stateless SplashFlowAction singleton: equals accepts any NavigateToAutoFix and hashCode is
 * constant, so new instances and the shared one act as the same action.
 */
package app.stuck;

public final class NavigateToAutoFix extends SplashFlowAction {

    public static final NavigateToAutoFix instance = new NavigateToAutoFix();

    public NavigateToAutoFix() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NavigateToAutoFix)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 78411323;
    }

    @Override
    public String toString() {
        return "NavigateToAutoFix";
    }

}
