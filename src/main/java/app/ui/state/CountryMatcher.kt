/*
 * Picks a country from the supplied list in three tiers: an exact dial-code match on the prefix,
 * then a locale match, then the CountryItem.ES entry if the list holds it, or null otherwise.
 */
package app.ui.state

import app.auth.model.CountryItem
import app.compat2.ComposableScreens

class CountryMatcher : ComposableScreens<CountryParams, CountryItem?>() {
    override suspend fun execute(params: CountryParams): CountryItem? {
        val countries = params.countries
        val found = countries.firstOrNull { it.dialCode == params.prefix }
        if (found != null) {
            return found
        }

        val language = params.locale.language
        val country = params.locale.country
        // Language and country are each compared, ignoring case, against both fields, so the first
        // item passing any test wins and list order decides ties.
        val localeMatch = countries.firstOrNull {
            it.language.equals(language, ignoreCase = true) ||
            it.countryCode.equals(language, ignoreCase = true) ||
            it.language.equals(country, ignoreCase = true) ||
            it.countryCode.equals(country, ignoreCase = true)
        }

        // Falls back to Spain when nothing matches the locale.
        return localeMatch ?: countries.firstOrNull { it == CountryItem.ES }
    }
}
