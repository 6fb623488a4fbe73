/*
 * Input for country matching: an optional dial prefix defaulting to null, the locale, and
 * candidates.
 */
package app.ui.state

import app.auth.model.CountryItem
import java.util.Locale

data class CountryParams(
    val prefix: String? = null,
    val locale: Locale,
    val countries: List<CountryItem>
) {
    override fun toString(): String = "Params(prefix=$prefix, locale=$locale, countries=$countries)"
}
