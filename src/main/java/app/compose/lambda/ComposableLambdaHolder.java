/*
 * Builds a single ComposableLambda when the class initializes, wrapping the PRIMARY content of
 * ColoredButtonLambda with a fixed integer first argument and false, and exposes it as a constant.
 */
package app.compose.lambda;

import app.compose.internal.ComposableLambda;
import app.compose.internal.ComposableLambdaFactory;

import kotlin.jvm.functions.Function3;

public abstract class ComposableLambdaHolder {
    public static final ComposableLambda composableLambda;

    static {
        Function3 content = ColoredButtonLambda.INSTANCE.getPRIMARY();
        Object obj = ComposableLambdaFactory.instance;
        composableLambda = new ComposableLambda(2075180794, content, false);
    }
}
