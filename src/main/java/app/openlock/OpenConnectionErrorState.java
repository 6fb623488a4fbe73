/*
 * A payload-free OpenLockEvent printed as OpenConnectionError. Equality is by class only and the
 * hash never changes, so separately created instances still match the shared instance.
 */
package app.openlock;

public final class OpenConnectionErrorState extends OpenLockEvent {

    public static final OpenConnectionErrorState instance = new OpenConnectionErrorState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof OpenConnectionErrorState;
    }

    @Override
    public final int hashCode() {
        return -1002558035;
    }

    @Override
    public final String toString() {
        return "OpenConnectionError";
    }
}
