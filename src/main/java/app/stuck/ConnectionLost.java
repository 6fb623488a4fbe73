/*
 * Singleton stuck state with its own title and message; mask 28 holds bits 4, 8 and 16, so it ends
 * hidden, not cancellable and not primary.
 */
package app.stuck;

public final class ConnectionLost extends StuckBase {

    public static final ConnectionLost instance = new ConnectionLost(2132017350, 2132017657, false, false, 28);

    public ConnectionLost(int title, int message, boolean cancellable, boolean primary, int defaultMask) {
        super(title, message, cancellable, primary, defaultMask);
    }

    /**
     * Class alone decides equality; the constant hash stays consistent with that.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConnectionLost)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1186628453;
    }

    @Override
    public String toString() {
        return "ConnectionLost";
    }

}
