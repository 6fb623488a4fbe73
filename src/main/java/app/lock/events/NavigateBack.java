/*
 * Field-less LockNavigationEvent case reached through INSTANCE. Instances equal only each other,
 * since equals tests for this exact final class and hashCode returns one constant.
 */
package app.lock.events;

final public class NavigateBack extends LockNavigationEvent {
    final public static NavigateBack INSTANCE = new NavigateBack();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NavigateBack)) return false;

        NavigateBack that = (NavigateBack) other;
        return true;
    }

    @Override
    public int hashCode() {
        return -1720525547;
    }

    @Override
    public String toString() {
        return "NavigateBack";
    }
}
