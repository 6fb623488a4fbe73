/*
 * Callback that routes an untyped result to the view model by kind: 0 treats it as a string-keyed
 * map for keypad intent handling, and any other kind reads it as a Boolean availability flag.
 */
package app.lockscreen

import androidx.lifecycle.viewModelScope
import bluetooth.BleAvailability
import com.gardato.android.presentation.features.lock.ble.permission.PermissionViewModel
import kotlinx.coroutines.launch

class PermissionResultHandler(private val model: PermissionViewModel, private val kind: Int) : (Any) -> Unit {
    override fun invoke(result: Any) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val data = result as Map<String, Any?>
                // Runs on the model's IO dispatcher within viewModelScope, so the work is
                // cancelled when the view model is cleared.
                model.viewModelScope.launch(model.ioDispatcher) {
                    model.handleKeypadIntentOption(data)
                }
            }
            else -> {
                // Result tells whether Bluetooth is available
                val status = if (result as Boolean) BleAvailability.ENABLE else BleAvailability.UNAVAILABLE
                model.handleStatus(status)
            }
        }
    }
}
