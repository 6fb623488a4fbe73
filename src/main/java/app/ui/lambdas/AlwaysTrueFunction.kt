package app.ui.lambdas

import kotlin.jvm.internal.Lambda

/**
 * A function that always returns true.
 */
class AlwaysTrueFunction(arity: Int) : Lambda<Any?>(arity), Function0<Any?> {

    /**
     * Takes no input, so every call yields true.
     */
    override fun invoke(): Any? = true

    companion object {
        @JvmField
        val INSTANCE = AlwaysTrueFunction(0)
    }
}
