package app.prefs

/**
 * String values stored by key.
 */
interface PreferenceStore {
    /**
     * Returns null when nothing is stored under key.
     */
    fun get(key: String): String?

    fun putAll(vararg entries: Pair<String, String>)

    fun remove(key: String)
}
