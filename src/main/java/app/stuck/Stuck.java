/*
 * Singleton stuck state with mask 20 (4 + 16): hidden is true, primary is forced false, and bit 8
 * is clear, so cancellable keeps its true argument; it is the only cancellable stuck state here.
 */
package app.stuck;

public final class Stuck extends StuckBase {

    public static final Stuck instance = new Stuck(2132017414, 2132018032, true, false, 20);

    public Stuck(int title, int message, boolean cancellable, boolean primary, int defaultMask) {
        super(title, message, cancellable, primary, defaultMask);
    }

    /**
     * Equal to any Stuck, field values ignored.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Stuck)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1672036871;
    }

    @Override
    public String toString() {
        return "Stuck";
    }

}
