/*
 * Four-argument function that ignores its arguments and returns Unit, shared through INSTANCE,
 * which is built with arity 4.
 */
package app.ble.ui

import kotlin.jvm.internal.Lambda

class NoOpLambda4(i: Int) : Lambda<Any?>(i), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?, obj4: Any?): Any? {
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE: NoOpLambda4 = NoOpLambda4(4)
    }
}
