package app.ui.lambdas

import kotlin.jvm.internal.Lambda

/**
 * An identity function that always returns the input.
 */
class IdentityFunction(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    /**
     * Returns the same reference it was given, including null.
     */
    override fun invoke(p1: Any?): Any? = p1

    companion object {
        @JvmField
        val INSTANCE = IdentityFunction(1)
    }
}
