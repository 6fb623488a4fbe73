/*
 * Singleton stuck state with mask 8: bit 4 is clear so hidden is false, bit 8 forces cancellable
 * false, and bit 16 is clear so primary keeps its true argument.
 */
package app.stuck;

public final class DoorClosedTooFast extends StuckBase {

    public static final DoorClosedTooFast instance = new DoorClosedTooFast(2132017408, 2132017409, false, true, 8);

    public DoorClosedTooFast(int title, int message, boolean cancellable, boolean primary, int defaultMask) {
        super(title, message, cancellable, primary, defaultMask);
    }

    /**
     * Any two DoorClosedTooFast objects are equal, even with different flags.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DoorClosedTooFast)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -60175213;
    }

    @Override
    public String toString() {
        return "DoorClosedTooFast";
    }

}
