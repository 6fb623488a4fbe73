package app.config

import app.prefs.KeyValueStore

/**
 * Local overrides of remote config values, kept as strings in store.
 */
interface ConfigStore {
    val store: KeyValueStore

    /**
     * Returns null when no override is stored under key.
     */
    fun getString(key: String): String? =
        if (store.contains(key)) store.get("", key) as String else null
}
