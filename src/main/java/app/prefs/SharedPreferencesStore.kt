/*
 * Implements KeyValueStore over Android SharedPreferences, choosing the typed getter or putter
 * from the runtime type of the default or stored value. Supported types are String, Int, Boolean,
 * Long, Float and string sets, and anything else throws IllegalArgumentException. Writes go
 * through putTypedValue, where put and remove apply asynchronously and putSync commits.
 */
package app.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import java.io.Serializable

class SharedPreferencesStore(
    private val prefs: SharedPreferences
) : KeyValueStore {

    override fun get(defValue: Any?, key: String): Any? {
        // A null default matches no branch and throws.
        return when (defValue) {
            is String -> prefs.getString(key, defValue)
            is Int -> prefs.getInt(key, defValue)
            is Boolean -> prefs.getBoolean(key, defValue)
            is Long -> prefs.getLong(key, defValue)
            is Float -> prefs.getFloat(key, defValue)
            is Set<*> -> prefs.getStringSet(key, defValue as Set<String>)
            else -> throw IllegalArgumentException("Type mismatch")
        }
    }

    override fun put(value: Any?, key: String) {
        prefs.edit {
            // A null value throws IllegalArgumentException, and a non-Serializable value fails
            // this cast first.
            putTypedValue(this, key, value as Serializable?)
            apply()
        }
    }

    override fun putSync(value: Serializable, key: String) {
        prefs.edit {
            putTypedValue(this, key, value)
            // commit blocks until the write finishes.
            commit()
        }
    }

    override fun contains(key: String): Boolean {
        return prefs.contains(key)
    }

    override fun remove(alias: String) {
        prefs.edit {
            remove(alias)
            apply()
        }
    }

    companion object {
        /**
         * The Set cast is unchecked, so its elements are not verified as strings here.
         */
        fun putTypedValue(editor: SharedPreferences.Editor, key: String, value: Serializable?) {
            when (value) {
                is String -> editor.putString(key, value)
                is Int -> editor.putInt(key, value)
                is Boolean -> editor.putBoolean(key, value)
                is Long -> editor.putLong(key, value)
                is Float -> editor.putFloat(key, value)
                is Set<*> -> editor.putStringSet(key, value as Set<String>)
                else -> throw IllegalArgumentException("Type mismatch")
            }
        }
    }
}
