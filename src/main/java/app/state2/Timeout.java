/*
 * Single shared DeletionReason value for a timeout, reached through INSTANCE.
 */
package app.state2;

public final class Timeout extends DeletionReason {
    public static final Timeout INSTANCE = new Timeout();
}
