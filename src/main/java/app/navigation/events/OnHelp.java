/*
 * Singleton screen event: instance is the only object, equals accepts any OnHelp, hashCode returns
 * a fixed constant, and toString returns the class name.
 */
package app.navigation.events;

public final class OnHelp extends ScreenEvent {
    public static final OnHelp instance = new OnHelp();

    private OnHelp() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnHelp)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2129620000;
    }

    @Override
    public final String toString() {
        return "OnHelp";
    }
}
