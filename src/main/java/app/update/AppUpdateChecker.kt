/*
 * Asks the Play app update manager for update info and maps it, together with the caller's
 * previous option, to no update, a flexible update or an immediate update.
 */
package app.update

import app.update.UpdateStatus as UpdateOption
import com.google.android.play.core.install.model.AppUpdateType
import extensions.requestAppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager

class AppUpdateChecker(val appUpdateManager: AppUpdateManager) : UpdateOptionChecker {
    override suspend fun resolveUpdateOption(previousOption: Int): UpdateOption {
        val appUpdateInfo = try {
            // Any failure while fetching the info ends with NONE.
            requestAppUpdateInfo(appUpdateManager)
        } catch (e: Exception) {
            return UpdateOption.NONE
        }
        // updateAvailability 2 = actualización disponible; desde 5 se pide inmediata, por debajo flexible.
        return try {
            // Worked example: with availability 2, previousOption 5 and IMMEDIATE allowed, the
            // result is IMMEDIATE. With 5 and IMMEDIATE not allowed, the result is NONE with no
            // fallback to flexible. With 4 and FLEXIBLE allowed, the result is FLEXIBLE.
            when {
                appUpdateInfo.updateAvailability() == 2 && previousOption >= 5 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) -> UpdateOption.IMMEDIATE
                appUpdateInfo.updateAvailability() == 2 && previousOption < 5 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) -> UpdateOption.FLEXIBLE
                else -> UpdateOption.NONE
            }
        } catch (e: Exception) {
            UpdateOption.NONE
        }
    }
}
