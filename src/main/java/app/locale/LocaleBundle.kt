/*
 * Turns an optional locale code into a Locale, falling back to the system default.
 */
package app.locale

import java.util.Locale
import maps.bridge.LocaleMapper

data class LocaleBundle(val customLocaleCode: String?) {
    val locale: Locale
    val localeTag: String

    init {
        val customLocale = customLocaleCode?.let { LocaleMapper.parseLocale(it) }
        locale = customLocale ?: Locale.getDefault()
        // Keeps the raw code even when parsing failed and the default was used.
        localeTag = customLocaleCode ?: locale.toString()
    }
}
