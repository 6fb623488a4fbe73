/*
 * Stores a String or null under one fixed key in SizeDefaults preferences.
 */
package font.data

import kotlin.reflect.KProperty

class PrefStringProperty(val defaults: SizeDefaults, val key: String) {

    fun setValue(property: KProperty<*>, value: String?) {
        defaults.preferences.edit().putString(key, value).apply()
    }
}
