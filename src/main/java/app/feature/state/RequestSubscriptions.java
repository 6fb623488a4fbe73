/*
 * Stateless HomeEvent with a shared INSTANCE; equals accepts any RequestSubscriptions object, and
 * hashCode returns a fixed constant consistent with that.
 */
package app.feature.state;

public final class RequestSubscriptions extends HomeEvent {
    public static final RequestSubscriptions INSTANCE = new RequestSubscriptions();

    @Override
    public String toString() {
        return "RequestSubscriptions";
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof RequestSubscriptions;
    }

    @Override
    public int hashCode() {
        return 313890802;
    }
}
