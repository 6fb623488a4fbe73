package app.ui.support;

import i0.c_2;
import i0.d_2;

public abstract class DefaultConfig {

    /**
     * Assigned once in the static initializer from the shared lambda instance.
     */
    public static final c_2 defaultConfig;

    static {
        DefaultConfigLambda lambda = DefaultConfigLambda.INSTANCE;
        // Read only to initialise the runtime class
        Object runtimeMarker = d_2.a;
        defaultConfig = new c_2(-372530638, lambda, false);
    }
}
