package app.update

import appupdate.UpdateOption
import extensions.requestAppUpdateInfo
import support.AppUpdateManager

class AppUpdateChecker(val appUpdateManager: AppUpdateManager) : UpdateOptionChecker {
    override suspend fun resolveUpdateOption(previousOption: Int): UpdateOption {
        val appUpdateInfo = try {
            // Any failure while fetching update info yields NONE instead of throwing.
            requestAppUpdateInfo(appUpdateManager)
        } catch (e: Exception) {
            return UpdateOption.NONE
        }
        // updateAvailability 2 = actualización disponible; desde 5 se pide inmediata, por debajo flexible.
        return try {
            when {
                // The required intent must be non-null. With previousOption 5 and no immediate
                // intent the result is NONE, with no fallback to flexible. A value of 4 with a
                // flexible intent gives FLEXIBLE.
                appUpdateInfo.updateAvailability == 2 && previousOption >= 5 && appUpdateInfo.immediateUpdateIntent != null -> UpdateOption.IMMEDIATE
                appUpdateInfo.updateAvailability == 2 && previousOption < 5 && appUpdateInfo.flexibleUpdateIntent != null -> UpdateOption.FLEXIBLE
                else -> UpdateOption.NONE
            }
        } catch (e: Exception) {
            UpdateOption.NONE
        }
    }
}
