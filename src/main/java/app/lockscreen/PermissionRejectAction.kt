/*
 * Callback that records analytics through the view model and then calls onComplete; kind picks the
 * events: 0 logs a Bluetooth-state-based reason plus a cancel event, any other value logs a keypad
 * form closure.
 */
package app.lockscreen

import bluetooth.BleDisabledState
import bluetooth.BleUnavailableState
import com.gardato.android.presentation.features.lock.ble.permission.PermissionViewModel

class PermissionRejectAction(private val model: PermissionViewModel, private val onComplete: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The reported reason depends on the current Bluetooth state
                val state = model.uiState.value
                // For example, BleUnavailableState yields user_closed_ble_unavailable, and any
                // state matching neither object yields the reject-button event.
                val eventName = when {
                    state == BleDisabledState -> "user_closed_ble_disable"
                    state == BleUnavailableState -> "user_closed_ble_unavailable"
                    else -> "clicked_reject_permissions_button"
                }
                model.trackEvent(eventName)
                model.trackEvent("collection_process_user_cancel")
                onComplete()
            }
            else -> {
                model.trackEvent("open_lock_keypad_typeform_closed")
                onComplete()
            }
        }
    }
}
