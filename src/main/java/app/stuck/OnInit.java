/*
 * Stateless SplashFlowAction singleton; any OnInit equals the shared instance, and its constant
 * hash keeps that consistent in hashed collections.
 */
package app.stuck;

public final class OnInit extends SplashFlowAction {

    public static final OnInit instance = new OnInit();

    public OnInit() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnInit)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1294655086;
    }

    @Override
    public String toString() {
        return "OnInit";
    }

}
