/*
 * Stateless SplashFlowAction singleton: every OnRetry is equal by class and shares one constant
 * hash, so instances are interchangeable.
 */
package app.stuck;

public final class OnRetry extends SplashFlowAction {

    public static final OnRetry instance = new OnRetry();

    public OnRetry() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnRetry)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1487656202;
    }

    @Override
    public String toString() {
        return "OnRetry";
    }

}
