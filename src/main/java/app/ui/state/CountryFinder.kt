/*
 * Loads the country list from the repository and returns the entry whose dial code equals the
 * prefix, otherwise the first loaded entry, or null when the list is empty.
 */
package app.ui.state

import app.auth.model.CountryItem
import app.auth.token.CountryRepository
import app.compat2.ComposableScreens

class CountryFinder(private val repository: CountryRepository) : ComposableScreens<PrefixParams, CountryItem?>() {
    override suspend fun execute(params: PrefixParams): CountryItem? {
        val countries = repository.loadCountries(false)
        return countries.firstOrNull { it.dialCode == params.prefix }
            ?: countries.firstOrNull()
            ?: countries.sortedWith { first, second -> compareValues(first.dialCode, second.dialCode) }.firstOrNull()
    }
}
