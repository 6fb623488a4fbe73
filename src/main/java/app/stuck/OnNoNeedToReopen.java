/*
 * Stateless SplashFlowAction singleton: equals matches any OnNoNeedToReopen and the hash never
 * changes, so every instance stands for the same action.
 */
package app.stuck;

public final class OnNoNeedToReopen extends SplashFlowAction {

    public static final OnNoNeedToReopen instance = new OnNoNeedToReopen();

    public OnNoNeedToReopen() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnNoNeedToReopen)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1606643789;
    }

    @Override
    public String toString() {
        return "OnNoNeedToReopen";
    }

}
