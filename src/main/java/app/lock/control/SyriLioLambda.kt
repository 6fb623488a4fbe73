/*
 * Packages a composable call as a Function2 of Composer and Int, so it can be invoked later with a
 * composer. invoke forwards the stored state, style, code callback and client to one of two screen
 * composables, chosen by arity.
 */
package app.lock.control

import W.u1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.lock.identification2.LockIdentificationUiState
import app.ui.actions.BarcodeConfig
import app.ui.screens.ScreenComposables
import app.compose.screens.ScreenComposablesKt

internal class SyriLioLambda(
    private val state: LockIdentificationUiState,
    private val style: BarcodeConfig,
    private val onCodeChanged: (String) -> Unit,
    private val lockServiceClient: u1_2,
    private val changed: Int,
    private val defaults: Int,
    private val arity: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The lowest bit is forced on before the flags go through updateChangedFlags, so a stored
        // 6 becomes 7.
        val changed = changed or 1
        // Arity 0 selects LockIdentificationContent. Any other value, negatives included, selects
        // SyriLioScreen. Both get the same arguments.
        when (arity) {
            0 -> ScreenComposables.LockIdentificationContent(
                updateChangedFlags(changed),
                defaults,
                lockServiceClient,
                composer,
                state,
                style,
                onCodeChanged
            )

            else -> ScreenComposablesKt.SyriLioScreen(
                updateChangedFlags(changed),
                defaults,
                lockServiceClient,
                composer,
                state,
                style,
                onCodeChanged
            )
        }
    }
}
