package app.updates.priority

import app.settings.ConfigRepository
import app.state.UpdatePriorityProvider
import app.update.AppUpdateChecker
import app.update.UpdateStatus
import com.gardato.common.android.data.features.inAppUpdates.models.VersionPriority

class UpdatePriorityResolver(
    private val storage: ConfigRepository,
    private val api: AppUpdateChecker
) : UpdatePriorityProvider {

    override suspend fun getUpdatePriority(
        currentVersion: Int
    ): UpdateStatus {
        // fetch is awaited before getList, so the list is read only after it finishes.
        storage.fetch()

        val config = storage.getList(
            "versions_priorities",
            VersionPriority::class
        )

        val versions = config
            .filter { it.versionCode > currentVersion }
            .sortedBy { it.versionCode }

        val policies = versions.map { it.priority }

        // This takes the maximum priority among version codes above currentVersion. With
        // current 10 and entries 11 (priority 2) and 12 (priority 5), the result is
        // 5. It is 0 when no version is newer.
        val highestPolicy = policies.maxOrNull() ?: 0

        return UpdateStatus.valueOf(
            api.resolveUpdateOption(highestPolicy).name
        )
    }
}
