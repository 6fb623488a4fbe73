/*
 * Singleton stuck state with mask 28 (4 + 8 + 16): StuckBase sets hidden true and forces
 * cancellable and primary false, as the false arguments already say.
 */
package app.stuck;

public final class Connection extends StuckBase {

    public static final Connection instance = new Connection(2132017216, 2132017217, false, false, 28);

    public Connection(int title, int message, boolean cancellable, boolean primary, int defaultMask) {
        super(title, message, cancellable, primary, defaultMask);
    }

    /**
     * Equal to any Connection, with field values ignored.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Connection)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 377061537;
    }

    @Override
    public String toString() {
        return "Connection";
    }

}
