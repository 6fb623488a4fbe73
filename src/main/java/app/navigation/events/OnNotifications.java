/*
 * Stateless singleton screen event: the private constructor leaves instance as the only object,
 * equals accepts any OnNotifications, hashCode returns a fixed constant, and toString returns the
 * class name.
 */
package app.navigation.events;

public final class OnNotifications extends ScreenEvent {
    public static final OnNotifications instance = new OnNotifications();

    private OnNotifications() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnNotifications)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1242600233;
    }

    @Override
    public final String toString() {
        return "OnNotifications";
    }
}
