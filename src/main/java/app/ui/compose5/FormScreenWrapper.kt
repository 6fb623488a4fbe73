/*
 * Re-invokes one of two environment screens with stored arguments: variant 0 calls
 * ActionContentHost.Content, and any other variant calls ScreenComposablesKt.EnvironmentScreen.
 */
package app.ui.compose5

import a0.n_2
import app.host.ActionContentHost
import app.compose.screens.ScreenComposablesKt
import environment.EnvironmentUiModel

class FormScreenWrapper(
    private val environment: EnvironmentUiModel,
    private val onValueChange: (EnvironmentUiModel) -> Unit,
    private val onBack: () -> Unit,
    private val changedFlags: Int,
    private val variant: Int
) : Function2<n_2, Int, Unit> {
    override fun invoke(composer: n_2, changed: Int) {
        when (variant) {
            0 -> {
                // Both branches pass changedFlags with its lowest bit forced on, through
                // sc.b_2.u0, instead of the changed argument: changedFlags 6 becomes 7, and 7
                // stays 7.
                ActionContentHost.Content(
                    environment,
                    onValueChange,
                    onBack,
                    composer,
                    sc.b_2.u0(changedFlags or 1)
                )
            }

            else -> {
                ScreenComposablesKt.EnvironmentScreen(
                    environment,
                    onValueChange,
                    onBack,
                    composer,
                    sc.b_2.u0(changedFlags or 1)
                )
            }
        }
    }
}
