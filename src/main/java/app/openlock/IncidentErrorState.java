/*
 * An OpenLockEvent holding an integer error. Equality and hash both depend on that int alone, and
 * toString builds IncidentError(error=N) through StringAppender.
 */
package app.openlock;

import text.StringAppender;

public final class IncidentErrorState extends OpenLockEvent {

    public final int error;

    public IncidentErrorState(int error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof IncidentErrorState && this.error == ((IncidentErrorState) other).error;
    }

    @Override
    public final int hashCode() {
        // Using error itself as the hash keeps it consistent with equals; for example, two states
        // built with 404 both hash to 404.
        return this.error;
    }

    @Override
    public final String toString() {
        return StringAppender.appendAndBuild(new StringBuilder("IncidentError(error="), this.error, ")");
    }
}
