/*
 * Singleton screen event: the private constructor leaves instance as the only object, equals
 * accepts any OnAbout, hashCode is a fixed constant, and toString gives the class name.
 */
package app.navigation.events;

public final class OnAbout extends ScreenEvent {
    public static final OnAbout instance = new OnAbout();

    private OnAbout() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnAbout)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1600261426;
    }

    @Override
    public final String toString() {
        return "OnAbout";
    }
}
