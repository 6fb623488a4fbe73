/*
 * Single shared Outcome value for the empty case, reached through INSTANCE.
 */
package app.state2;

public final class Empty extends Outcome {
    public static final Empty INSTANCE = new Empty();
}
