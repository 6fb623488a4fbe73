/*
 * Single shared DeleteEvent marking the start, reached through INSTANCE.
 */
package app.state2;

public final class Started extends DeleteEvent {
    public static final Started INSTANCE = new Started();
}
