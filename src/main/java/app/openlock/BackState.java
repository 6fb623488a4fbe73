/*
 * A stateless ActionState whose string form is Back. Equality is by type, so any BackState equals
 * the shared instance, and the constant hash keeps equal objects hashing alike.
 */
package app.openlock;

public final class BackState extends ActionState {

    public static final BackState instance = new BackState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof BackState;
    }

    @Override
    public final int hashCode() {
        return -1630401588;
    }

    @Override
    public final String toString() {
        return "Back";
    }
}
