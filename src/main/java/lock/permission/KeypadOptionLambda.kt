/*
 * Logs the map's "option" entry as a keypad event; every path, a missing option included, ends by
 * sending PermissionDeniedState.
 */
package lock.permission

import app.ui.support.bundleOf
import com.gardato.android.presentation.features.lock.ble.permission.PermissionViewModel
import lock.permission.state.PermissionDeniedState

// Manejar opciones del teclado numérico
internal suspend fun PermissionViewModel.reportKeypadOption(paraOption: Map<String, Any?>) {
    // A missing key gives null, while a non-String value makes this cast throw.
    val paraOpcion = paraOption["option"] as String?
    if (paraOpcion == null) {
        sendEvent(PermissionDeniedState)
        return
    }

    if (paraOpcion == "ble_2_keyboard_prefer_keyboard") {
        logger.recordFailure()
    }

    logEvent("open_lock_keypad_typeform_sent", bundleOf("option" to paraOpcion))
    sendEvent(PermissionDeniedState)
}
