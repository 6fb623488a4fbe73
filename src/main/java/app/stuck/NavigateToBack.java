/*
 * Stateless SplashFlowAction singleton; since equality checks only the class and the hash is
 * fixed, any NavigateToBack is interchangeable with the shared instance.
 */
package app.stuck;

public final class NavigateToBack extends SplashFlowAction {

    public static final NavigateToBack instance = new NavigateToBack();

    public NavigateToBack() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NavigateToBack)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1596237134;
    }

    @Override
    public String toString() {
        return "NavigateToBack";
    }

}
