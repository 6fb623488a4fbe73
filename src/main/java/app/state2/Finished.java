/*
 * Single shared DeleteEvent marking completion, reached through its INSTANCE field.
 */
package app.state2;

public final class Finished extends DeleteEvent {
    public static final Finished INSTANCE = new Finished();
}
