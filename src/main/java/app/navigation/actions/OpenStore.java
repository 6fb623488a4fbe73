/*
 * Stateless ApplicationModule action with a shared INSTANCE; equals accepts any OpenStore object,
 * and hashCode returns a fixed constant to match.
 */
package app.navigation.actions;

public final class OpenStore extends ApplicationModule {
    public static final OpenStore INSTANCE = new OpenStore();

    @Override
    public String toString() {
        return "OpenStore";
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof OpenStore;
    }

    @Override
    public int hashCode() {
        return 1525589150;
    }
}
