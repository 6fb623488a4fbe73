/*
 * Holds a navigator, list state, modifier, field state and four callbacks, and when invoked as a
 * composable passes all eight unchanged, in constructor order, to CoroutineUtils.BleScreen.
 */
package app.ble.ui

import androidx.compose.runtime.Composable
import app.translations.CoroutineUtils
import navigation.ListState
import navigation.NavigatorController
import ui.FieldState
import ui.Modifier2

class BleScreenLambda(
    private val navState: NavigatorController,
    private val listState: ListState,
    private val stateHolder: Modifier2,
    private val fieldState: FieldState,
    private val onSelect: (Any?) -> Unit,
    private val onBack: (Any?) -> Unit,
    private val onConfirm: (Any?) -> Unit,
    private val onDismiss: (Any?) -> Unit,
) {
    @Composable
    operator fun invoke() {
        CoroutineUtils.BleScreen(navState, listState, stateHolder, fieldState, onSelect, onBack, onConfirm, onDismiss)
    }
}
