/*
 * Parses the account's stored phone number, looks up its country, and passes the resulting UI
 * state to handleState, dispatching ShowError on failure.
 */
package app.nav.actions

import com.gardato.android.presentation.features.password.checkphone.CheckPhoneViewModel
import app.ui.state.PrefixParams
import helpers.createCallbackFlow
import helpers.toCountryUiModel
import kotlinx.coroutines.flow.catch
import ui.CheckPhoneEvent
import app.ui.account.CheckPhoneUiState

internal suspend fun CheckPhoneViewModel.collectCountries() {
    // Splits the stored phone number and resolves its country from the dialling prefix.
    createCallbackFlow<CheckPhoneUiState> {
        val formatParsed = job.buildPhoneNumber(setupAccountInfo.phone, null)
        val prefixParams = PrefixParams(prefix = formatParsed.prefix.toString())
        val country = repository.findCountry(params = prefixParams).toCountryUiModel()

        // Copying keeps every other field of the current state.
        uiState.value.copy(phone = formatParsed.phone.toString(), country = country)
    }.catch {
        dispatchEvent(CheckPhoneEvent.ShowError)
    }.collect(::handleState)
}
