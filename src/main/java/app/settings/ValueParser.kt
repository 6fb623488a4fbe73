/*
 * Reads one key from the store's SharedPreferencesStore and converts it by kind: 0 to Boolean, 1
 * to Int, and any other kind is returned as String.
 */
package app.settings

import app.config.ConfigStore
import app.prefs.SharedPreferencesStore

class ValueParser(
    private val configStore: ConfigStore,
    private val key: String,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        var store = configStore.store
        val ps = store as SharedPreferencesStore
        when (kind) {
            0 -> {
                return (ps.get("", key) as String).toBoolean()
            }

            1 -> {
                // toInt throws NumberFormatException on non-numeric text.
                return (ps.get("0", key) as String).toInt()
            }

            else -> {
                return ps.get("", key) as String
            }
        }
    }
}
