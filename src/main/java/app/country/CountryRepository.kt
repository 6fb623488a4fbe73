package app.country

import app.auth.model.CountryItem
import app.ui.state.CountryDataSource
import com.gardato.auth.presentation.features.country.models.CountryUiModel
import java.util.Locale

/**
 * The countries a phone can be typed for: those the app is available in, named in the device's
 * language, with their dial code.
 */
class CountryRepository(private val countries: CountryDataSource) {

    /** The source gives a list of countries, or the default country alone when none is configured. */
    suspend fun getCountries(): List<CountryUiModel> {
        val items = when (val result = countries.getCountries(false)) {
            is CountryItem -> listOf(result)
            else -> (result as List<*>).filterIsInstance<CountryItem>()
        }
        return items.map { item ->
            CountryUiModel(
                name = Locale("", item.countryCode).displayCountry,
                code = item.countryCode,
                prefix = item.dialCode,
            )
        }
    }
}
