/*
 * Stateless HomeNavigation value with a shared INSTANCE; equals accepts any ForceRefresh object,
 * and hashCode returns a fixed constant to match.
 */
package app.feature.state;

public final class ForceRefresh extends HomeNavigation {
    public static final ForceRefresh INSTANCE = new ForceRefresh();

    @Override
    public String toString() {
        return "ForceRefresh";
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof ForceRefresh;
    }

    @Override
    public int hashCode() {
        return -1776783219;
    }
}
