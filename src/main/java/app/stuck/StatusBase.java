package app.stuck;

/**
 * Adds a visual to BaseState; the mask constructor funnels into the boolean one.
 */
public abstract class StatusBase extends BaseState {

    public final ButtonColors visual;

    // Bit 4 of the mask leaves the scale unset; repeatable is always false here.
    public StatusBase(int label, ButtonColors visual, Float scale, int defaultMask) {
        this(label, visual, (defaultMask & 4) != 0 ? null : scale, false);
    }

    /**
     * Called directly when repeatable must be chosen, as Connecting does.
     */
    public StatusBase(int label, ButtonColors visual, Float scale, boolean repeatable) {
        super(label, scale, repeatable);

        this.visual = visual;
    }

}
