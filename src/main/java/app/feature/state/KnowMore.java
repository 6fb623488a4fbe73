/*
 * Stateless HomeNavigation value exposed as INSTANCE; every KnowMore object equals every other, so
 * a single constant hash suffices.
 */
package app.feature.state;

public final class KnowMore extends HomeNavigation {
    public static final KnowMore INSTANCE = new KnowMore();

    @Override
    public String toString() {
        return "KnowMore";
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof KnowMore;
    }

    @Override
    public int hashCode() {
        return 1069463069;
    }
}
