/*
 * Single shared DeletionReason value for cancellation, reached through INSTANCE.
 */
package app.state2;

public final class Cancelled extends DeletionReason {
    public static final Cancelled INSTANCE = new Cancelled();
}
