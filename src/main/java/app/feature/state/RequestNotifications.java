/*
 * Stateless HomeAction with a shared INSTANCE; equals treats any RequestNotifications object as
 * equal, and hashCode returns a fixed constant consistent with that.
 */
package app.feature.state;

public final class RequestNotifications extends HomeAction {
    public static final RequestNotifications INSTANCE = new RequestNotifications();

    @Override
    public String toString() {
        return "RequestNotifications";
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof RequestNotifications;
    }

    @Override
    public int hashCode() {
        return -1595857692;
    }
}
