/*
 * Zero-argument click action that hands the stored EnvironmentUiModel to the callback. Every
 * variant branch makes the same call, so variant never changes what a click does.
 */
package app.ui.compose5

import environment.EnvironmentUiModel

internal class FormCallbackAction(
    private val callback: Function1<EnvironmentUiModel, Unit>,
    private val state: EnvironmentUiModel,
    private val variant: Int
) : Function0<Unit> {
    override fun invoke() {
        val environmentUiModel = state
        when (variant) {
            0 -> {
                callback.invoke(environmentUiModel)
            }

            1 -> {
                callback.invoke(environmentUiModel)
            }

            else -> {
                callback.invoke(environmentUiModel)
            }
        }
    }
}
