/*
 * Builds a single ComposableLambda when the class initializes, wrapping the SECONDARY content of
 * ColoredButtonLambda with its own fixed integer and false, and keeps it apart from the primary
 * one.
 */
package app.compose.lambda;

import app.compose.internal.ComposableLambda;
import app.compose.internal.ComposableLambdaFactory;

import kotlin.jvm.functions.Function3;

public abstract class ComposableLambdaHolderAlt {
    public static final ComposableLambda composableLambda;

    static {
        Function3 content = ColoredButtonLambda.INSTANCE.getSECONDARY();
        Object obj = ComposableLambdaFactory.instance;
        composableLambda = new ComposableLambda(-663199845, content, false);
    }
}
