/*
 * A stateless PickupState printed as TutorialThreeBeeps. Equal by class alone and hashed to a
 * fixed value, it is distinct from the OpenLockEvent TutorialBeepsState.
 */
package app.openlock;

public final class TutorialThreeBeepsState extends PickupState {

    public static final TutorialThreeBeepsState instance = new TutorialThreeBeepsState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof TutorialThreeBeepsState;
    }

    @Override
    public final int hashCode() {
        return 1525243608;
    }

    @Override
    public final String toString() {
        return "TutorialThreeBeeps";
    }
}
