/*
 * Stateless HomeNavigation value exposed as INSTANCE; any two LoadMore objects compare equal, so
 * hashCode returns one constant.
 */
package app.feature.state;

public final class LoadMore extends HomeNavigation {
    public static final LoadMore INSTANCE = new LoadMore();

    @Override
    public String toString() {
        return "LoadMore";
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof LoadMore;
    }

    @Override
    public int hashCode() {
        return -1013545224;
    }
}
