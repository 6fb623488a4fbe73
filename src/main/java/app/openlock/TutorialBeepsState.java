/*
 * A payload-free OpenLockEvent printed as TutorialBeeps. Equality is by class and the hash is
 * constant, so every instance is interchangeable with the shared one.
 */
package app.openlock;

public final class TutorialBeepsState extends OpenLockEvent {

    public static final TutorialBeepsState instance = new TutorialBeepsState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof TutorialBeepsState;
    }

    @Override
    public final int hashCode() {
        return -78648684;
    }

    @Override
    public final String toString() {
        return "TutorialBeeps";
    }
}
