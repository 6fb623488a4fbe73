/*
 * Suspends while collecting the permission view model's event flow, passing each event to a
 * LockEventHandler built from the success and failure callbacks, data source, Bluetooth status
 * provider and navigator.
 */
package app.lockscreen

import a0.n0_2
import app.launcher.PermissionNavigator
import app.lock.open2.LockEventHandler
import bluetooth.BluetoothStatusProvider
import com.gardato.android.presentation.features.lock.ble.permission.PermissionViewModel

suspend fun PermissionStateCollector(
    model: PermissionViewModel,
    onSuccess: () -> Unit,
    onFailure: () -> Unit,
    dataSource: n0_2,
    analytics: BluetoothStatusProvider,
    navigator: PermissionNavigator
) {
    model.eventFlow.collect(LockEventHandler(onSuccess, onFailure, dataSource, analytics, model, navigator, 1))
}
