/*
 * Singleton screen event: the private constructor leaves instance as the only object, equals
 * accepts any OnUserInfo, hashCode is a fixed constant, and toString gives the class name.
 */
package app.navigation.events;

public final class OnUserInfo extends ScreenEvent {
    public static final OnUserInfo instance = new OnUserInfo();

    private OnUserInfo() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnUserInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1137228744;
    }

    @Override
    public final String toString() {
        return "OnUserInfo";
    }
}
