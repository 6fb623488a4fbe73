package app.compose.lambda;

import app.compose.internal.ComposableLambda;
import app.compose.internal.ComposableLambdaFactory;

/**
 * The static initializer builds the ComposableLambda once, with SECONDARY content; every user
 * shares that instance.
 */
public abstract class ComposableLambdaHolderAlt {
    public static final ComposableLambda composableLambda;

    static {
        ColoredButtonLambda content = ColoredButtonLambda.SECONDARY;
        Object obj = ComposableLambdaFactory.instance;
        composableLambda = new ComposableLambda(-663199845, content, false);
    }
}
