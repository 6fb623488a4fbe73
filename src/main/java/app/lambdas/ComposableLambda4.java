package app.lambdas;

import i0.c_2;

public abstract class ComposableLambda4 {
    public static final c_2 lambda;

    static {
        ColoredButtonLambda content = ColoredButtonLambda.threeVariant;
        // Read only so that the runtime class is initialized before the lambda is built.
        Object runtimeMarker = i0.d_2.a;
        lambda = new c_2(1856359244, content, false);
    }
}
