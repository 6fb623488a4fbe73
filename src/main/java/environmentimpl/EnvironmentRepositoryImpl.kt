package environmentimpl

import app.prefs.SharedPreferencesStore
import domain.Environment
import environment.EnvironmentRepository

/**
 * Keeps the chosen environment in the preferences, so it survives restarts. Until one is chosen,
 * the build's default host is current.
 */
class EnvironmentRepositoryImpl(
    private val preferences: SharedPreferencesStore,
) : EnvironmentRepository {

    override fun currentEnvironment(): Environment {
        val baseUrl = preferences.get(defaultBaseUrl(), KEY_BASE_URL) as String
        val countryCode = if (preferences.contains(KEY_COUNTRY_CODE)) {
            preferences.get("", KEY_COUNTRY_CODE) as String
        } else {
            null
        }
        return Environment(countryCode, baseUrl)
    }

    override fun setCurrentEnvironment(environment: Environment) {
        preferences.putSync(environment.baseUrl, KEY_BASE_URL)
        val countryCode = environment.countryCode
        if (countryCode != null) {
            preferences.putSync(countryCode, KEY_COUNTRY_CODE)
        } else {
            preferences.remove(KEY_COUNTRY_CODE)
        }
    }

    companion object {
        const val DEFAULT_BASE_URL = "https://api.lockers.example"

        /** The build's setting gardato.baseUrl, when it is given, else the production host. */
        fun defaultBaseUrl(): String = System.getProperty("gardato.baseUrl")?.trimEnd('/') ?: DEFAULT_BASE_URL

        private const val KEY_BASE_URL = "ENVIRONMENT_BASE_URL"
        private const val KEY_COUNTRY_CODE = "ENVIRONMENT_COUNTRY_CODE"
    }
}
