/*
 * Handles each Boolean result of the submit flow: it builds an updated account model from
 * accountInfo and the current form, then logs the signup_info_clicked_next_button event.
 */
package app.signup2

import app.compose.ComposeComponents
import app.ui.screens2.ScreenComposables
import account.setup.state.NavigateNext
import com.gardato.android.presentation.features.sign.information.PersonalInformationViewModel
import kotlinx.coroutines.flow.FlowCollector

class SignupInfoCollector(private val viewModel: PersonalInformationViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val current = viewModel.accountInfo
        // Name and surname are trimmed separately and joined by one space, so name "  A " with a
        // blank surname gives "A " with a trailing space.
        val fullName = "${viewModel.mutableState.value.name.trim()} ${viewModel.mutableState.value.surname.trim()}"
        val email = viewModel.mutableState.value.email
        val model = current.copy(
            termsAccepted = current.termsAccepted ?: false,
            privacyAccepted = current.privacyAccepted ?: false,
            personalInfoFilled = true,
            fullName = fullName,
            email = email
        )
        // Navigation happens only when the value is true; the value also sets the analytics result to
        // "ok" or "ko".
        if (value) viewModel.navigationEvents.send(NavigateNext(model))
        val bundle = ComposeComponents.toBundle(ScreenComposables.analyticsParams(model))
        bundle.putString("result", if (value) "ok" else "ko")
        bundle.putString("reason", null)
        viewModel.analytics.logEvent("signup_info_clicked_next_button", bundle)
    }
}
