/*
 * Stateless SplashFlowAction singleton; any OnReopen equals the shared instance and has the same
 * fixed hash, so it can stand in anywhere.
 */
package app.stuck;

public final class OnReopen extends SplashFlowAction {

    public static final OnReopen instance = new OnReopen();

    public OnReopen() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnReopen)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1127449381;
    }

    @Override
    public String toString() {
        return "OnReopen";
    }

}
