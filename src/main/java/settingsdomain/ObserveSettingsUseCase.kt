package settingsdomain

import app.settings.ConfigRepository
import app.splash.sources.SurveyAvailabilityChecker

/** Reads the remote settings that decide which surveys are offered. */
class ObserveSettingsUseCase(val settingsRepository: ConfigRepository) : SurveyAvailabilityChecker
