/*
 * Deletes one locally saved config override and removes its key from the "rc_keys" set.
 */
package settings

import app.prefs.SharedPreferencesStore
import app.settings.SettingsHolder
import app.usecase.UseCase

internal class PropertyRemover(private val settings: SettingsHolder) : UseCase<String, Unit>() {
  override suspend fun execute(key: String) {
    settings.repository.configCache.let {
      // This cast throws if the cache's store is not a SharedPreferencesStore.
      val store = it.store as SharedPreferencesStore
      val editor = store.preferences.edit()
      editor.remove(key)
      editor.commit()
      editor.apply()
      // If the key is not in the set, subtracting it leaves the set unchanged.
      store.setValue(store.get(emptySet<String>(), "rc_keys") - key, "rc_keys")
    }
  }
}
