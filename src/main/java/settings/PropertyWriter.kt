/*
 * Saves one key and value pair into the config cache; note that setValue takes the value first and
 * the key second.
 */
package settings

import app.settings.SettingsHolder
import app.usecase.UseCase

class PropertyWriter(private val settings: SettingsHolder) : UseCase<Pair<String, String>, Unit>() {
  override suspend fun execute(pair: Pair<String, String>) {
    val (key, value) = pair
    settings.repository.configCache.setValue(value, key)
  }
}
