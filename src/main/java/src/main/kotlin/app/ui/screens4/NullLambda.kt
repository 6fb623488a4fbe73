/*
 * A function that ignores its argument and always returns null. It is used as a shared constant.
 */
package app.ui.screens4

import kotlin.jvm.internal.Lambda

/**
 * arity is only passed to Lambda. invoke always takes exactly one argument.
 */
class NullLambda(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? { return null }

    companion object {
        @JvmField val INSTANCE = NullLambda(1)
    }
}
