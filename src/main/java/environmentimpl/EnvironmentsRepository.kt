package environmentimpl

import app.settings.ConfigRepository
import domain.Environment

/**
 * The environments a tester can choose from: the build's own (its gardato.baseUrl setting, or the
 * production host), then those that remote config lists under "environments", each an object
 * with its "countryCode" and "baseUrl". An entry without a base URL is skipped.
 */
class EnvironmentsRepository(private val settingsRepository: ConfigRepository) {

    suspend fun getEnvironments(): List<Environment> {
        settingsRepository.fetch()
        val listed = settingsRepository.getList("environments", Any::class).mapNotNull { entry ->
            val fields = entry as? Map<*, *> ?: return@mapNotNull null
            val baseUrl = fields["baseUrl"] as? String ?: return@mapNotNull null
            Environment(fields["countryCode"] as? String, baseUrl.trimEnd('/'))
        }
        val default = Environment(null, EnvironmentRepositoryImpl.defaultBaseUrl())
        return (listOf(default) + listed).distinctBy { it.baseUrl }
    }
}
