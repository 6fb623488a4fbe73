/*
 * Stateless HomeEvent with a shared INSTANCE; equals treats any InProgressCollectionsError as
 * equal, and hashCode returns a fixed constant consistent with that equality.
 */
package app.feature.state;

public final class InProgressCollectionsError extends HomeEvent {
    public static final InProgressCollectionsError INSTANCE = new InProgressCollectionsError();

    @Override
    public String toString() {
        return "InProgressCollectionsError";
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof InProgressCollectionsError;
    }

    @Override
    public int hashCode() {
        return 56498960;
    }
}
