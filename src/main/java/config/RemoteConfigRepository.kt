package config

import app.config.ConfigStore
import app.config.cache.ConfigCache
import app.settings.ConfigRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import remoteconfig.RemoteConfigProperty

/**
 * The remote configuration's parameters, fetched anew, by key: each with the value the app reads
 * (a local override first) and whether it is overridden locally.
 */
class RemoteConfigRepository(
    private val remoteConfig: FirebaseRemoteConfig,
    private val settings: ConfigRepository,
    private val overrides: ConfigStore,
) {
    suspend fun getItems(): List<RemoteConfigProperty> {
        settings.fetch()
        val values = ConfigCache.getSnapshot(remoteConfig.cache.activeValues)?.values
            ?: throw IllegalStateException("The remote configuration has not been fetched")
        return values.keys().asSequence().sorted().map { key ->
            RemoteConfigProperty(key, settings.getString(key), overrides.getString(key) != null)
        }.toList()
    }
}
