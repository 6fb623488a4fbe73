/*
 * Provides two shared zero-argument factories chosen by kind: kind 0 returns Unit, and any other
 * kind returns a new mutable state holding true.
 */
package app.gardato.dialog

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import kotlin.jvm.functions.Function0

class ConstantLambda(val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> Unit
            else -> mutableStateOf(true, structuralEqualityPolicy())
        }
    }

    companion object {
        @JvmField
        val UNIT_INSTANCE = ConstantLambda(0)

        /**
         * Each call creates a fresh state compared by structural equality, so separate invocations
         * never share one state object.
         */
        @JvmField
        val TRUE_INSTANCE = ConstantLambda(1)
    }
}
