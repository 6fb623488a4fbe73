/*
 * Stateless SplashFlowAction singleton whose equals matches any NavigateToReview and whose hash is
 * a constant, so comparing against the shared instance works for new objects too.
 */
package app.stuck;

public final class NavigateToReview extends SplashFlowAction {

    public static final NavigateToReview instance = new NavigateToReview();

    public NavigateToReview() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NavigateToReview)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -218233245;
    }

    @Override
    public String toString() {
        return "NavigateToReview";
    }

}
