/*
 * Singleton UI event for a phone-check error; equals treats any CheckError as equal, hashCode is a
 * fixed constant, and toString returns the class name.
 */
package app.phoneauth;

/**
 * There was an error in the phone check.
 */
public final class CheckError extends UiEvent {

    public static final CheckError INSTANCE = new CheckError();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckError)) {
            return false;
        }
        CheckError other = (CheckError) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1166566086;
    }

    @Override
    public final String toString() {
        return "CheckError";
    }
}
