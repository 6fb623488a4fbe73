package settingsdomain

import app.settings.ConfigRepository
import app.splash.sources.ConfigLoader

/**
 * An action on the remote settings; action tells the callers' uses apart. Loading the config
 * fetches the latest values and returns once that has finished.
 */
class SettingsAction(
    private val settingsRepository: ConfigRepository,
    val action: Int,
) : ConfigLoader {

    override suspend fun loadConfig() {
        settingsRepository.fetch()
    }
}
