/*
 * Singleton screen event: the private constructor leaves instance as the only object, equals
 * accepts any OnLogout, hashCode is fixed, and toString gives the class name.
 */
package app.navigation.events;

public final class OnLogout extends ScreenEvent {
    public static final OnLogout instance = new OnLogout();

    private OnLogout() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnLogout)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2036781463;
    }

    @Override
    public final String toString() {
        return "OnLogout";
    }
}
