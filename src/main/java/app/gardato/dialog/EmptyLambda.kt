/*
 * A shared no-op zero-argument callback; invoking INSTANCE does nothing and returns Unit.
 */
package app.gardato.dialog

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class EmptyLambda(arity: Int) : Lambda<Unit>(arity), Function0<Unit> {
    companion object {
        @JvmField
        val INSTANCE = EmptyLambda(0)
    }

    override fun invoke() {}
}
