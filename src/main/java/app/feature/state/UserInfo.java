/*
 * Stateless HomeNavigation value exposed as INSTANCE; every UserInfo object equals every other, so
 * a single constant hash suffices.
 */
package app.feature.state;

public final class UserInfo extends HomeNavigation {
    public static final UserInfo INSTANCE = new UserInfo();

    @Override
    public String toString() {
        return "UserInfo";
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof UserInfo;
    }

    @Override
    public int hashCode() {
        return 1169218742;
    }
}
