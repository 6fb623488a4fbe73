/*
 * Builds SurveyParams from the collectionId argument, the collection property's id and
 * lockerNumber as strings, and lockerId, then returns what lockRepository.buildUrl gives for it.
 */
package lock.permission

import app.config.SurveyParams
import com.gardato.android.presentation.features.lock.ble.permission.PermissionViewModel

// Función para solicitar datos del cerrojo
internal suspend fun PermissionViewModel.sendLockRequest(collectionId: String, lockerId: String) = run {
    val paraData           = collection.id.toString()
    val paraAppLocker      = collection.lockerNumber.toString()
    val paraLockerId       = lockerId
    val paraTransaccion    = SurveyParams(collectionId, paraData, paraAppLocker, paraLockerId)
    lockRepository.buildUrl(paraTransaccion)
}
