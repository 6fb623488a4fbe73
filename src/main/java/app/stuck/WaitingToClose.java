/*
 * Singleton status state built with the same label, ImageRef visual, 1f scale and mask 8 as
 * ConfirmCollection, yet never equal to it, because equals checks the class.
 */
package app.stuck;

public final class WaitingToClose extends StatusBase {

    public static final WaitingToClose instance = new WaitingToClose(2132017898, new ImageRef(), 1f, 8);

    public WaitingToClose(int label, ButtonColors visual, Float scale, int defaultMask) {
        super(label, visual, scale, defaultMask);
    }

    /**
     * Mask 8 leaves bit 4 clear, so the 1f scale survives in StatusBase.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WaitingToClose)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1509429885;
    }

    @Override
    public String toString() {
        return "WaitingToClose";
    }

}
