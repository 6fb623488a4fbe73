/*
 * Stateless HomeEvent with a shared INSTANCE; equals accepts any UnsupportedDeeplink object, and
 * hashCode returns a fixed constant consistent with that.
 */
package app.feature.state;

public final class UnsupportedDeeplink extends HomeEvent {
    public static final UnsupportedDeeplink INSTANCE = new UnsupportedDeeplink();

    @Override
    public String toString() {
        return "UnsupportedDeeplink";
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof UnsupportedDeeplink;
    }

    @Override
    public int hashCode() {
        return 2079232912;
    }
}
