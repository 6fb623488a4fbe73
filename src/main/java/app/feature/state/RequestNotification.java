/*
 * Stateless HomeEvent with a shared INSTANCE; equals accepts any RequestNotification object, and
 * hashCode returns a fixed constant consistent with that.
 */
package app.feature.state;

public final class RequestNotification extends HomeEvent {
    public static final RequestNotification INSTANCE = new RequestNotification();

    @Override
    public String toString() {
        return "RequestNotification";
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof RequestNotification;
    }

    @Override
    public int hashCode() {
        return -844223377;
    }
}
