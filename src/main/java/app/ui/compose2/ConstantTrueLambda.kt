/*
 * invoke ignores arity and always returns true; INSTANCE is a shared zero-arity object.
 */
package app.ui.compose2

import kotlin.jvm.internal.Lambda

class ConstantTrueLambda(arity: Int) : Lambda<Any?>(arity), Function0<Any?> {
    override fun invoke(): Any? {
        return true
    }

    companion object {
        @JvmField
        val INSTANCE = ConstantTrueLambda(0)
    }
}
