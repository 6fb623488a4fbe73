/*
 * Lists config properties by merging the remote values with locally saved overrides, whose keys
 * are tracked in the "rc_keys" set.
 */
package settings

import app.map.ConfigTask
import app.settings.SettingsHolder
import remoteconfig.RemoteConfigProperty

internal class PropertyLoader(private val settings: SettingsHolder) : ConfigTask() {

  override suspend fun load() =
    settings.repository.configCache.let {
      settings.repository.configSource.remoteConfig.b()
        .map { it.key to it.value.d() }
        .let { local ->
          val obs = it.store.get(emptySet<String>(), "rc_keys").mapNotNull { key ->
            it.getValue(key)?.let { RemoteConfigProperty(key, it, true) }
          }.toMutableList()
          // Remote entries that have an override are dropped, and the overrides, flagged true, are
          // appended last. A listed key with no stored value is skipped, so its remote value
          // stays.
          local.filter { l -> obs.none { it.key == l.first } }
            .map { RemoteConfigProperty(it.first, it.second, false) }.plus(obs)
        }
    }
}
