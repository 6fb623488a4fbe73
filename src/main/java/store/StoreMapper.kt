package store

import app.config.ConfigStore
import app.prefs.KeyValueStore
import app.prefs.SharedPreferencesStore

/**
 * The local settings store over the app's shared preferences.
 */
class StoreMapper(preferences: SharedPreferencesStore) : ConfigStore {

    override val store: KeyValueStore = preferences
}
