package storage

import app.prefs.KeyValueStore
import app.prefs.PreferenceStore
import app.prefs.SharedPreferencesStore
import keystore.KeyProvider

/**
 * Preferences whose values are stored encrypted with the keystore key.
 */
class DatabaseComponent(
    private val keyProvider: KeyProvider,
    preferences: SharedPreferencesStore
) : PreferenceStore {

    private val preferences: KeyValueStore = preferences

    /**
     * A value that can no longer be decrypted, such as one written under a key that has since been
     * lost, is removed and read as absent.
     */
    override fun get(key: String): String? {
        if (!preferences.contains(key)) return null
        val encrypted = preferences.get("", key) as String
        return try {
            keyProvider.decryptString(encrypted)
        } catch (e: Exception) {
            preferences.remove(key)
            null
        }
    }

    fun getString(key: String): String? = get(key)

    override fun putAll(vararg entries: Pair<String, String>) {
        entries.forEach { write(it) }
    }

    fun write(entry: Pair<String, String>) {
        preferences.put(keyProvider.encryptString(entry.second), entry.first)
    }

    override fun remove(key: String) {
        preferences.remove(key)
    }
}
