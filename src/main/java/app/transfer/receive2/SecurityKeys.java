/*
 * Holds one static i0.c_2 built with ColoredButtonContent.secondaryStyle and false.
 */
package app.transfer.receive2;

public abstract class SecurityKeys {
    public static final i0.c_2 key = new i0.c_2(-1734304880, ColoredButtonContent.secondaryStyle, false);
}
