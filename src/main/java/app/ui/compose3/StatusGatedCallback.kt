/*
 * Suspend callback that runs onAction only while a Connection or ConnectionLost sheet is open,
 * gated further by Bluetooth permission and provider state.
 */
package app.ui.compose3

import app.stuck.Connection
import app.stuck.ConnectionLost
import app.stuck.OpenState
import bluetooth.BluetoothStatusProvider
import kotlinx.coroutines.CoroutineScope

class StatusGatedCallback(
    private val state: OpenState,
    private val gate: BluetoothStatusProvider,
    private val onAction: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (state.bottomSheet == Connection || state.bottomSheet == ConnectionLost) {
            // Without permission the action fires whenever either sheet is shown.
            if (gate.hasPermission) {
                // only the second and third provider states trigger the action
                when (gate.state.ordinal) {
                    // Matching by ordinal ties this to the state enum's declaration order, so
                    // reordering its constants changes which states fire.
                    1, 2 -> onAction()
                }
            } else {
                onAction()
            }
        }
    }
}
