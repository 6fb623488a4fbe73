/*
 * Saves a picked country in a flow that shows loading on start and hides it on completion, and
 * puts the country into currentPerimeter only when that flow emits.
 */
package app.checkphone.jobs

import app.country.CountryItem
import app.helpers.createCallbackFlow
import com.gardato.android.presentation.features.sign.checkphone.CheckPhoneViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

/**
 * Runs the country selection flow and applies the selected country to the state.
 */
internal suspend fun countrySelectionFlow(
    model: CheckPhoneViewModel,
    countryItem: CountryItem,
) {
    // An error ends the flow without an update, so the state keeps the previous country.
    createCallbackFlow { countrySelectionHandler(model, countryItem) }
        .onStart { loadingFlowCollector(model) }
        .onCompletion { model.setLoading(false) }
        .catch { }
        .collect { model.mutableState.update { it.copy(currentPerimeter = countryItem) } }
}
