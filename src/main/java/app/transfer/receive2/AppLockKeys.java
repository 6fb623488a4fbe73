/*
 * Holds one static i0.c_2 built with ColoredButtonContent.primaryStyle and false.
 */
package app.transfer.receive2;

public abstract class AppLockKeys {
    public static final i0.c_2 key = new i0.c_2(-930320153, ColoredButtonContent.primaryStyle, false);
}
