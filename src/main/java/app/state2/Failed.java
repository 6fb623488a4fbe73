/*
 * Single shared DeletionReason value for failure, reached through INSTANCE.
 */
package app.state2;

public final class Failed extends DeletionReason {
    public static final Failed INSTANCE = new Failed();
}
