/*
 * Stateless HomeNavigation value with a shared INSTANCE; equals accepts any AddLocation instance,
 * and hashCode returns a fixed constant to match.
 */
package app.feature.state;

public final class AddLocation extends HomeNavigation {
    public static final AddLocation INSTANCE = new AddLocation();

    @Override
    public String toString() {
        return "AddLocation";
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof AddLocation;
    }

    @Override
    public int hashCode() {
        return -705915719;
    }
}
