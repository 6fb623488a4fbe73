package lock.permission

import app.helpers.createCallbackFlow
import com.gardato.android.presentation.features.lock.ble.permission.PermissionViewModel
import kotlinx.coroutines.flow.catch

// Función de extensión para recopilar el flujo de datos del cerrojo con manejo de errores
internal suspend fun PermissionViewModel.collectLockFlow(collectionId: String, lockerId: String) {
    // catch only covers failures upstream of it. An exception thrown inside the collect block is
    // not handled here.
    createCallbackFlow { sendLockRequest(collectionId, lockerId) }
        .catch(errorHandling())
        .collect { lockRepositoryState ->
            lockRepositoryState.handleActionFlow(sendErrorWithReason, sendErrorMessage)
        }
}
