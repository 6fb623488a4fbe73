/*
 * Hands one country action to the view model's events through a suspending send call.
 */
package app.country.selection

import app.country.CountryActionFlow
import com.gardato.auth.presentation.features.country.CountrySelectionViewModel

internal suspend fun CollectCountryFlow(viewModel: CountrySelectionViewModel, flow: CountryActionFlow) {
        viewModel.events.send(flow)
}
