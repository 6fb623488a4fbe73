/*
 * Stateless HomeNavigation value exposed as INSTANCE; every History object equals every other, so
 * a single constant hash suffices.
 */
package app.feature.state;

public final class History extends HomeNavigation {
    public static final History INSTANCE = new History();

    @Override
    public String toString() {
        return "History";
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof History;
    }

    @Override
    public int hashCode() {
        return 3426135;
    }
}
