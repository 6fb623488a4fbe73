/*
 * Supplies the wrapped locale's language code, uppercased by that same locale's case rules.
 */
package app.auth.session

import java.util.Locale

class LanguageCodeProvider(private val locale: Locale) : LanguageCodeSource {
    override val value: String
        get() = locale.language.uppercase(locale)

    fun uppercaseLanguage(): String = value
}
