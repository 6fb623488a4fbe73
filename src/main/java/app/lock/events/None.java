/*
 * Field-less ReturnDecision case with a shared INSTANCE. Every None equals every other None, and
 * they all report the same constant hash.
 */
package app.lock.events;

final public class None extends ReturnDecision {
    public final static None INSTANCE = new None();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof None)) return false;

        None that = (None) other;
        return true;
    }

    @Override
    public int hashCode() {
        return 1075161495;
    }

    @Override
    public String toString() {
        return "None";
    }
}
