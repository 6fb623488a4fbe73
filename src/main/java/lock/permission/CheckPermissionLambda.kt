/*
 * Reports the permission check: a true checkPermission sends BleDisableAction, while false calls
 * enableBluetooth and then sets permisosUiState to PermissionUiState.
 */
package lock.permission

import com.gardato.android.presentation.features.lock.ble.permission.PermissionViewModel
import lock.permission.state.BleDisableAction
import lock.permission.state.PermissionUiState

//  Verificar Permisos y Bluetooth
internal suspend fun PermissionViewModel.checkPermissionAndReport() {
    if (checkPermission()) {
        sendEvent(BleDisableAction)
    } else {
        enableBluetooth()
        permisosUiState.value = PermissionUiState
    }
}
