/*
 * Two static i0.c_2 values, built with IconMessageContent.INSTANCE and with
 * ColoredButtonContent.outlineStyle, both with false.
 */
package app.transfer.receive2;

public abstract class NavigationKeys {
    public static final i0.c_2 primaryKey = new i0.c_2(1756807340, IconMessageContent.INSTANCE, false);
    public static final i0.c_2 secondaryKey = new i0.c_2(-1225861982, ColoredButtonContent.outlineStyle, false);
}
