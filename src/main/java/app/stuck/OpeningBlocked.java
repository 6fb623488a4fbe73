/*
 * Singleton stuck state with mask 24 (8 + 16): bit 4 is clear so hidden stays false, and
 * cancellable and primary are both forced false.
 */
package app.stuck;

public final class OpeningBlocked extends StuckBase {

    public static final OpeningBlocked instance = new OpeningBlocked(2132017434, 2132017807, false, false, 24);

    public OpeningBlocked(int title, int message, boolean cancellable, boolean primary, int defaultMask) {
        super(title, message, cancellable, primary, defaultMask);
    }

    /**
     * Any OpeningBlocked equals any other; title, message and flags are not compared.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OpeningBlocked)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1542609335;
    }

    @Override
    public String toString() {
        return "OpeningBlocked";
    }

}
