/*
 * User-action callback on the permission screen chosen by kind: 0 logs a rejection and sets the UI
 * state to BlePermissionGranted, 1 sets that state without logging, and any other kind sends
 * BleDisableAction.
 */
package app.lockscreen

import bluetooth.BleDisableAction
import bluetooth.BlePermissionGranted
import com.gardato.android.presentation.features.lock.ble.permission.PermissionViewModel

class PermissionUserAction(private val model: PermissionViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                model.trackEvent("user_rejected_permissions")
                model.uiState.value = BlePermissionGranted
            }
            1 -> {
                model.uiState.value = BlePermissionGranted
            }
            else -> {
                model.sendEvent(BleDisableAction)
            }
        }
    }
}
