/*
 * Stateless HomeEvent with a shared INSTANCE; any two ErrorLoadingData objects compare equal, and
 * hashCode is a fixed constant consistent with that.
 */
package app.feature.state;

public final class ErrorLoadingData extends HomeEvent {
    public static final ErrorLoadingData INSTANCE = new ErrorLoadingData();

    @Override
    public String toString() {
        return "ErrorLoadingData";
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof ErrorLoadingData;
    }

    @Override
    public int hashCode() {
        return -1704061783;
    }
}
