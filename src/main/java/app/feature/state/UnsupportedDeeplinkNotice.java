/*
 * Stateless HomeAction with a shared INSTANCE; equals accepts only UnsupportedDeeplinkNotice
 * objects, all of them equal, and hashCode returns a fixed constant.
 */
package app.feature.state;

public final class UnsupportedDeeplinkNotice extends HomeAction {
    public static final UnsupportedDeeplinkNotice INSTANCE = new UnsupportedDeeplinkNotice();

    @Override
    public String toString() {
        return "UnsupportedDeeplink";
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof UnsupportedDeeplinkNotice;
    }

    @Override
    public int hashCode() {
        return 1902145680;
    }
}
