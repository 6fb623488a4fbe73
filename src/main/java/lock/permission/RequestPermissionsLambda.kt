/*
 * Works out which tutorial step was shown from the grant flag, the Bluetooth flag and
 * checkPermission, then logs that step with the grant result.
 */
package lock.permission

import app.ui.support.bundleOf
import com.gardato.android.presentation.features.lock.ble.permission.PermissionViewModel
import lock.ble.result.BlePermissionResult
import lock.ble.result.TutorialStep

// Registrar el resultado de la solicitud de permisos y el tutorial mostrado
internal suspend fun PermissionViewModel.reportPermissionRequest(paraPermissionsGranted: Boolean, paraHasBluetooth: Boolean) {
    val isBluetoothEnabled = checkPermission()
    // Granted wins: granted=true gives NONE whatever the Bluetooth flag; granted=false with
    // hasBluetooth=true gives MODAL; with both false, a true checkPermission gives
    // SECOND_TUTORIAL, otherwise Bluetooth is enabled and FIRST_TUTORIAL chosen.
    val paraModeOfShow = when {
        paraHasBluetooth || paraPermissionsGranted -> {
            when {
                paraPermissionsGranted -> TutorialStep.NONE
                else -> TutorialStep.MODAL
            }
        }
        isBluetoothEnabled -> TutorialStep.SECOND_TUTORIAL
        else -> {
            enableBluetooth()
            TutorialStep.FIRST_TUTORIAL
        }
    }
    val paraBleAuth = if (paraPermissionsGranted) BlePermissionResult.GRANTED else BlePermissionResult.DENIED
    logEvent("open_lock_request_permissions", bundleOf("request_permissions_mode" to paraModeOfShow.valueString, "ble_auth" to paraBleAuth.value))
}
