package app.connectivity;

import composable.ComposableLambda;
import composable.ComposableLambdaFactory;

/**
 * Holds DEFAULT_STATE, which is built once when this class first initializes.
 */
public abstract class InitialStates {

    public static final ComposableLambda DEFAULT_STATE;

    static {
        // Reading INSTANCE here initializes ColoredButtonContent before the factory.
        ColoredButtonContent content = ColoredButtonContent.INSTANCE;
        // Reading the field makes sure the factory class is initialized first.
        Object factory = ComposableLambdaFactory.INSTANCE;
        DEFAULT_STATE = new ComposableLambda(-465534737, content, false);
    }

}
