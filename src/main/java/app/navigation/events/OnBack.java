/*
 * Singleton screen event: instance is the only object, equals accepts any OnBack, hashCode returns
 * a fixed constant, and toString returns the class name.
 */
package app.navigation.events;

public final class OnBack extends ScreenEvent {
    public static final OnBack instance = new OnBack();

    private OnBack() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnBack)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2129802874;
    }

    @Override
    public final String toString() {
        return "OnBack";
    }
}
