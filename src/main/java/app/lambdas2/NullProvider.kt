/*
 * No-argument function that always returns null, shared through INSTANCE.
 */
package app.lambdas2

import kotlin.jvm.internal.Lambda

class NullProvider(i: Int) : Lambda<Any?>(i), Function0<Any?> {
    override fun invoke(): Any? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE: NullProvider = NullProvider(0)
    }
}
