/*
 * Pairs a KClass with an initializer function. The constructor does not take the initializer as an
 * argument; it always sets it to the shared InitializerLambda.initializer.
 */
package app.state.saved;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import app.navigation3.InitializerLambda;

public final class ClassFactoryHolder {

    public final KClass kClass;

    public final Function1 initializer;

    public ClassFactoryHolder(KClass kClass) {
        InitializerLambda defaultInitializer = InitializerLambda.initializer;
        this.kClass = kClass;
        this.initializer = defaultInitializer;
    }
}
