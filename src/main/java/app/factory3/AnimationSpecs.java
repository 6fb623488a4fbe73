/*
 * Creates two static T values at class load, each combining t1_2.a with one of ModelFactory's two
 * factories, stateFactory and modelFactory.
 */
package app.factory3;

import a0.T;
import a0.t1_2;

public abstract class AnimationSpecs {

    public static final T stateLocal;

    public static final T modelLocal;

    static {
        ModelFactory stateFactory = ModelFactory.stateFactory;
        t1_2 policy = t1_2.a;
        stateLocal = new T(policy, stateFactory);
        modelLocal = new T(policy, ModelFactory.modelFactory);
    }
}
