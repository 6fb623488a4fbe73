/*
 * A payload-free OpenLockEvent printed as IncidentCreated. Equality is by class alone, with a
 * fixed hash, so every instance matches the shared instance.
 */
package app.openlock;

public final class IncidentCreatedState extends OpenLockEvent {

    public static final IncidentCreatedState instance = new IncidentCreatedState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof IncidentCreatedState;
    }

    @Override
    public final int hashCode() {
        return 1955474371;
    }

    @Override
    public final String toString() {
        return "IncidentCreated";
    }
}
