package app.lambdas;

import i0.c_2;

public abstract class ComposableLambda2 {
    public static final c_2 lambda;

    static {
        ColoredButtonLambda content = ColoredButtonLambda.oneVariant;
        // Read only so that the runtime class is initialized before the lambda is built.
        Object runtimeMarker = i0.d_2.a;
        lambda = new c_2(-1059537720, content, false);
    }
}
