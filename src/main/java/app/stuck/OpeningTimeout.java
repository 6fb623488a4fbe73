/*
 * Singleton stuck state with mask 28 (4 + 8 + 16), so StuckBase makes it hidden and forces
 * cancellable and primary false, as the arguments also give.
 */
package app.stuck;

public final class OpeningTimeout extends StuckBase {

    public static final OpeningTimeout instance = new OpeningTimeout(2132017543, 2132017349, false, false, 28);

    public OpeningTimeout(int title, int message, boolean cancellable, boolean primary, int defaultMask) {
        super(title, message, cancellable, primary, defaultMask);
    }

    /**
     * Class alone decides equality; the fixed hash keeps hashed lookups consistent.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OpeningTimeout)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 250135852;
    }

    @Override
    public String toString() {
        return "OpeningTimeout";
    }

}
