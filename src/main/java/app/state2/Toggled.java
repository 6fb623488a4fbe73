/*
 * Outcome that carries a single boolean telling whether something is enabled.
 */
package app.state2;

public final class Toggled extends Outcome {
    public final boolean enabled;

    public Toggled(boolean enabled) {
        this.enabled = enabled;
    }
}
