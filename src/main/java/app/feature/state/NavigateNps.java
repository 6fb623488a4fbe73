/*
 * Stateless HomeEvent exposed as INSTANCE; every NavigateNps object equals every other, so
 * hashCode returns a single fixed constant.
 */
package app.feature.state;

public final class NavigateNps extends HomeEvent {
    public static final NavigateNps INSTANCE = new NavigateNps();

    @Override
    public String toString() {
        return "NavigateNps";
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof NavigateNps;
    }

    @Override
    public int hashCode() {
        return -1398551531;
    }
}
