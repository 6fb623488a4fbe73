/*
 * Derives the final hidden, cancellable and primary flags of a stuck screen state from an int
 * mask, storing title and message as given.
 */
package app.stuck;

public abstract class StuckBase implements ScreenState {

    public final int titleRes;
    public final int messageRes;
    public final boolean hidden;
    public final boolean cancellable;
    public final boolean primary;

    // Bit 4 of the mask sets hidden; bits 8 and 16 reset cancellable and primary to false.
    public StuckBase(int title, int message, boolean cancellable, boolean primary, int defaultMask) {
        // For example, mask 20 (4 + 16) gives hidden true, keeps cancellable as passed, and forces
        // primary false.
        boolean hiddenValue = (defaultMask & 4) != 0;
        boolean cancellableValue = (defaultMask & 8) != 0 ? false : cancellable;
        boolean primaryValue = (defaultMask & 0x10) != 0 ? false : primary;
        this.titleRes = title;
        this.messageRes = message;
        this.hidden = hiddenValue;
        this.cancellable = cancellableValue;
        this.primary = primaryValue;
    }

}
