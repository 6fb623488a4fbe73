package app.country

import app.auth.model.CountryItem
import app.ui.state.CountryDataSource
import com.gardato.auth.presentation.features.country.models.CountryUiModel
import com.google.i18n.phonenumbers.PhoneNumberUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.text.Collator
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

    /** Every country a phone number can be of, by its name in the device's language. */
    fun getAvailableCountries(): List<CountryUiModel> {
        val phoneNumbers = PhoneNumberUtil.getInstance()
        return phoneNumbers.supportedRegions.map { code ->
            CountryUiModel(
                name = Locale("", code).displayCountry,
                code = code,
                prefix = "+${phoneNumbers.getCountryCodeForRegion(code)}",
            )
        }.sortedWith(compareBy(Collator.getInstance()) { it.name })
    }

    /**
     * The country a phone is typed for unless another is picked: the device's among the listed
     * ones, else the first listed; nothing when none is listed.
     */
    val selectedCountry: Flow<CountryUiModel> = flow {
        val countries = getCountries()
        val country = countries.firstOrNull { it.code == Locale.getDefault().country } ?: countries.firstOrNull()
        if (country != null) emit(country)
    }
}
