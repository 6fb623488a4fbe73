/*
 * Wraps a Kotlin function as a lifecycle Observer that passes each changed value to it. Equality
 * and hash code follow the wrapped function, so two adapters around one function count as equal.
 */
package app.navigation3

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observador que delega cada cambio en una función de Kotlin.
 */
class ObserverFunctionAdapter(
    private val kind: Int,
    private val function: Function1<Any?, Unit?>
) : Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {

    override fun onChanged(t: Any?) {
        function(t)
    }
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean = when {
        other is Observer<*> && other is FunctionAdapter -> {
            function == other.functionDelegate
        }
        else -> false
    }

    override fun hashCode(): Int = function.hashCode()
}
