/*
 * Stateless SplashFlowAction singleton with no fields: equality is by class and the hash is
 * constant, so any OnOpenWithKeypadSurveyClosed object matches the shared instance in comparisons
 * and hashed collections.
 */
package app.stuck;

public final class OnOpenWithKeypadSurveyClosed extends SplashFlowAction {

    public static final OnOpenWithKeypadSurveyClosed instance = new OnOpenWithKeypadSurveyClosed();

    public OnOpenWithKeypadSurveyClosed() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnOpenWithKeypadSurveyClosed)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1722784120;
    }

    @Override
    public String toString() {
        return "OnOpenWithKeypadSurveyClosed";
    }

}
