/*
 * Finds the country for the default locale, maps it to a UI model and feeds it to the view model;
 * failures go to an error handler.
 */
package app.auth.phone

import app.flow3.ActionCollector
import app.helpers.createCallbackFlow
import app.helpers.toCountryUiModel
import app.ui.state.CountryParams
import app.ui2.ErrorHandlingLambda
import com.gardato.auth.presentation.common.compose.phone.PhoneInputViewModel
import kotlinx.coroutines.flow.catch
import java.util.Locale

/**
 * Loads the countries, matches one for the default locale and collects it into the view model.
 */
class PhoneCountryCollectorLambda(private val viewModel: PhoneInputViewModel) {
    suspend fun collect() {
        val countryFlow = createCallbackFlow {
            val countries = viewModel.countryRepository.dataSource.loadCountries(false)
            val country = viewModel.phoneValidator.matchCountry(
                CountryParams(Locale.getDefault(), countries)
            )
            // If no country matches, null is passed on without mapping.
            country?.toCountryUiModel()
        }
        val errorFlow = ErrorHandlingLambda(viewModel)
        // catch handles only exceptions thrown upstream, not those raised inside ActionCollector.
        countryFlow
            .catch(errorFlow)
            .collect(ActionCollector(viewModel))
    }
}
