package app.prefs

import java.io.Serializable

/**
 * A key-value store of the types SharedPreferences can hold. get picks the type from the default
 * value it is given.
 */
interface KeyValueStore {
    fun get(defValue: Any?, key: String): Any?

    /**
     * Writes in the background.
     */
    fun put(value: Any?, key: String)

    /**
     * Writes before returning.
     */
    fun putSync(value: Serializable, key: String)

    fun contains(key: String): Boolean

    fun remove(alias: String)
}
