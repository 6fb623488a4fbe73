/*
 * Stateless HomeListItem with a shared INSTANCE; equals treats every EmptyCollections object as
 * equal, so hashCode returns one fixed constant.
 */
package app.feature.state;

public final class EmptyCollections extends HomeListItem {
    public static final EmptyCollections INSTANCE = new EmptyCollections();

    @Override
    public String toString() {
        return "EmptyCollections";
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof EmptyCollections;
    }

    @Override
    public int hashCode() {
        return -2068087921;
    }
}
