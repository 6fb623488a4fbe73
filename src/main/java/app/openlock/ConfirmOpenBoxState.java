/*
 * A stateless ActionState printed as ConfirmOpenBox. Any instance equals any other of this class,
 * so code can compare against the shared instance or check the type.
 */
package app.openlock;

public final class ConfirmOpenBoxState extends ActionState {

    public static final ConfirmOpenBoxState instance = new ConfirmOpenBoxState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ConfirmOpenBoxState;
    }

    @Override
    public final int hashCode() {
        return 517458150;
    }

    @Override
    public final String toString() {
        return "ConfirmOpenBox";
    }
}
