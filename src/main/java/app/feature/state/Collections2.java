/*
 * HeaderType value holding one history flag; two Collections2 objects are equal exactly when their
 * flags match.
 */
package app.feature.state;

import header.HeaderType;

public final class Collections2 extends HeaderType {
    public final boolean history;

    public Collections2(boolean history) {
        // The same fixed int goes to HeaderType whatever history holds.
        super(2132017384);
        this.history = history;
    }

    @Override
    public String toString() {
        return "Collections(history=" + history + ")";
    }

    @Override public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Collections2)) return false;
        Collections2 o = (Collections2) other;
        return history == o.history;
    }

    @Override public int hashCode() {
        // Same values as Boolean.hashCode: true gives 1231, false gives 1237.
        return history ? 1231 : 1237;
    }
}
