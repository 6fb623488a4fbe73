/*
 * Stateless ApplicationModule action with a shared INSTANCE; equals accepts any NavigateBack
 * object, and hashCode returns a fixed constant to match.
 */
package app.navigation.actions;

public final class NavigateBack extends ApplicationModule {
    public static final NavigateBack INSTANCE = new NavigateBack();

    @Override
    public String toString() {
        return "NavigateBack";
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof NavigateBack;
    }

    @Override
    public int hashCode() {
        return -1411605327;
    }
}
