package settingsdomain

import app.settings.ConfigRepository
import app.splash.sources.SurveyAvailabilityChecker

/** Reads the remote settings that decide which surveys are offered. */
class ObserveSettingsUseCase(val settingsRepository: ConfigRepository) : SurveyAvailabilityChecker {

    /** False when the settings can't be fetched or list no country. */
    override suspend fun hasItems(): Boolean =
        runCatching { settingsRepository.fetch() }
            .mapCatching { settingsRepository.getList("available_countries", String::class).isNotEmpty() }
            .getOrDefault(false)
}
