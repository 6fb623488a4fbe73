/*
 * Stateless SplashFlowAction singleton; equals is true for any OnDismissStuckTutorial and the hash
 * is constant, so it behaves as one value in sets, maps and equality checks.
 */
package app.stuck;

public final class OnDismissStuckTutorial extends SplashFlowAction {

    public static final OnDismissStuckTutorial instance = new OnDismissStuckTutorial();

    public OnDismissStuckTutorial() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnDismissStuckTutorial)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1445178382;
    }

    @Override
    public String toString() {
        return "OnDismissStuckTutorial";
    }

}
