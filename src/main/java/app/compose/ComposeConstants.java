/*
 * Builds one static value once, at class initialization, from IconContent.INSTANCE and fixed
 * arguments.
 */
package app.compose;

import i0.d_2;

public abstract class ComposeConstants {
    public static final i0.c_2 composableLambda;

    static {
        IconContent content = IconContent.INSTANCE;
        Object empty = d_2.a;
        composableLambda = new i0.c_2(725917035, content, false);
    }
}
