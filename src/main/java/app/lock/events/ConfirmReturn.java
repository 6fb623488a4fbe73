/*
 * Stateless ReturnDecision case with a shared INSTANCE. Its equals accepts any ConfirmReturn, so
 * every instance counts as the same value, and the fixed hash code agrees with that.
 */
package app.lock.events;

final public class ConfirmReturn extends ReturnDecision {
    public final static ConfirmReturn INSTANCE = new ConfirmReturn();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConfirmReturn)) return false;

        ConfirmReturn that = (ConfirmReturn) other;
        return true;
    }

    @Override
    public int hashCode() {
        return 2034516113;
    }

    @Override
    public String toString() {
        return "ConfirmReturn";
    }
}
