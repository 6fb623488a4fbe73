/*
 * IncidentResult case carrying an int idText. Two instances are equal exactly when their idText
 * values match.
 */
package app.lock.identification2;

import text.StringAppender;

final public class IncidentError extends IncidentResult {
    public final int idText;

    public IncidentError(int idText) {
        this.idText = idText;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IncidentError)) return false;

        IncidentError that = (IncidentError) other;
        return this.idText == that.idText;
    }

    /**
     * The hash is idText itself, so equal objects hash alike; for example, idText 42 hashes to 42.
     */
    @Override
    public int hashCode() {
        return idText;
    }

    @Override
    public String toString() {
        return StringAppender.appendInt(
          new StringBuilder("Error(idText="),
          idText,
          ")"
        );
    }
}
