/*
 * A stateless ActionState printed as SomethingHappened. Instances are equal by class alone, with a
 * constant hash, so any copy matches the shared instance.
 */
package app.openlock;

public final class SomethingHappenedState extends ActionState {

    public static final SomethingHappenedState instance = new SomethingHappenedState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof SomethingHappenedState;
    }

    @Override
    public final int hashCode() {
        return -538036458;
    }

    @Override
    public final String toString() {
        return "SomethingHappened";
    }
}
