/*
 * Loads countries through two callback flows and marks the state as loading before they start.
 * Each combined result runs through recovery and then error handling, and ends in an
 * ActionCollector.
 */
package app.country.selection

import app.flow3.ActionCollector
import app.helpers.createCallbackFlow
import app.lock.identification.ErrorRecoveryLambda
import app.ui2.ErrorHandlingLambda
import evsadex.ViewModelErrorHandler
import com.gardato.auth.presentation.features.country.CountrySelectionViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

internal suspend fun CollectCountryState(viewModel: CountrySelectionViewModel, countryCode: String) {
        // combine emits nothing until both flows have emitted once, then emits again whenever
        // either one does; only ErrorRecoveryLambda's result goes downstream.
        createCallbackFlow {
            viewModel.repository.run {
                handler.loadCountries(true)
            }
        }.combine(
            createCallbackFlow { viewModel.repository.handler.loadCountries(false) }
        ) { _, _ ->
            ErrorRecoveryLambda(viewModel, countryCode)
        }.onEach {
            ErrorHandlingLambda(viewModel)
        }.onStart {
            // Runs before either flow is collected, so loading shows from the start.
            viewModel.mutableState.value = viewModel.mutableState.value.copy(loading = true)
        }.catch {
            // Catches only failures upstream of collect; exceptions thrown inside ActionCollector
            // are not caught here.
            ViewModelErrorHandler(viewModel).handleError(it)
        }.collect(ActionCollector(viewModel))
}
