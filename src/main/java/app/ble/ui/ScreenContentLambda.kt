/*
 * Captures a navigator, title and subtitle strings, modifier and field state, and five callbacks,
 * then renders them through CoroutineUtils.ScreenContent when invoked. The strings are interleaved
 * with the state objects in the call, so swapping title and subtitle in the constructor would swap
 * them on screen.
 */
package app.ble.ui

import androidx.compose.runtime.Composable
import app.translations.CoroutineUtils
import navigation.NavigatorController
import ui.FieldState
import ui.Modifier2

class ScreenContentLambda(
    private val navState: NavigatorController,
    private val title: String,
    private val stateHolder: Modifier2,
    private val fieldState: FieldState,
    private val subtitle: String,
    private val onClick: (Any?) -> Unit,
    private val onSelect: (Any?) -> Unit,
    private val onBack: (Any?) -> Unit,
    private val onRetry: (Any?) -> Unit,
    private val onDismiss: (Any?) -> Unit,
) {
    @Composable
    operator fun invoke() {
        CoroutineUtils.ScreenContent(navState, title, stateHolder, fieldState, subtitle, onClick, onSelect, onBack, onRetry, onDismiss)
    }
}
