/*
 * Outcome that carries the DeletionReason given to its constructor.
 */
package app.state2;

public final class Holding extends Outcome {
    public final DeletionReason reason;

    public Holding(DeletionReason reason) {
        this.reason = reason;
    }
}
