/*
 * Serves three shared singletons through one class keyed by mode. RESULT, invoked with a
 * back-stack entry, sets RESULT_COLLECTION_INCIDENT to true in that entry's saved state handle.
 * FIRST and SECOND, invoked with an argument builder, both set its type to
 * CollectionUiModelNavType(true), so the two behave alike.
 */
package app.lock.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda
import app.stuck.CollectionUiModelNavType

class NavArgumentLambda(val mode: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {
    fun applyArgument(argumentBuilder: NavArgumentBuilder) {
        when (mode) {
            1 -> argumentBuilder.type = CollectionUiModelNavType(true)

            else -> argumentBuilder.type = CollectionUiModelNavType(true)
        }
    }

    override fun invoke(argument: Any?) {
        when (mode) {
            0 -> {
                // The cast requires RESULT to be invoked with a NavBackStackEntry; any other
                // argument throws ClassCastException.
                val entry = argument as NavBackStackEntry
                entry.savedStateHandle["RESULT_COLLECTION_INCIDENT"] = true
            }

            1 -> applyArgument(argument as NavArgumentBuilder)

            else -> applyArgument(argument as NavArgumentBuilder)
        }
    }

    companion object {
        @JvmField
        val RESULT: NavArgumentLambda = NavArgumentLambda(0)

        @JvmField
        val FIRST: NavArgumentLambda = NavArgumentLambda(1)

        @JvmField
        val SECOND: NavArgumentLambda = NavArgumentLambda(2)
    }
}
