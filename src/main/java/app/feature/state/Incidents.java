/*
 * Stateless HomeNavigation value exposed as INSTANCE; any two Incidents objects compare equal, so
 * hashCode returns one constant.
 */
package app.feature.state;

public final class Incidents extends HomeNavigation {
    public static final Incidents INSTANCE = new Incidents();

    @Override
    public String toString() {
        return "Incidents";
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof Incidents;
    }

    @Override
    public int hashCode() {
        return -31452188;
    }
}
