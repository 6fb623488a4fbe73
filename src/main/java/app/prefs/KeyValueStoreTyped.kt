package app.prefs

/**
 * Typed forms of get and put, for callers that name the value type.
 */
@Suppress("UNCHECKED_CAST")
fun <T> SharedPreferencesStore.get(defValue: T, key: String): T = (this as KeyValueStore).get(defValue, key) as T

fun <T> SharedPreferencesStore.put(value: T, key: String) = (this as KeyValueStore).put(value, key)
