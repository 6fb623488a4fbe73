/*
 * Field-less LockNavigationEvent case exposed through INSTANCE. Equality depends only on the
 * object's class, and the constant hash code keeps that rule consistent for hash-based collections
 * and comparisons.
 */
package app.lock.events;

final public class ConfirmReturnPackage extends LockNavigationEvent {
    final public static ConfirmReturnPackage INSTANCE = new ConfirmReturnPackage();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConfirmReturnPackage)) return false;

        ConfirmReturnPackage that = (ConfirmReturnPackage) other;
        return true;
    }

    @Override
    public int hashCode() {
        return 2127178803;
    }

    @Override
    public String toString() {
        return "ConfirmReturnPackage";
    }
}
