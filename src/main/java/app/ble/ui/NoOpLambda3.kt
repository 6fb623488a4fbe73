/*
 * Three-argument function that ignores its arguments and returns Unit, shared through INSTANCE,
 * which is built with arity 3.
 */
package app.ble.ui

import kotlin.jvm.internal.Lambda

class NoOpLambda3(i: Int) : Lambda<Any?>(i), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE: NoOpLambda3 = NoOpLambda3(3)
    }
}
