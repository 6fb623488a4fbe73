/*
 * Flow body for signup: it merges the screen's password into the stored signup model, dispatches
 * SignUpParams through signupApi and emits the returned result.
 */
package app.sign.password

import app.account2.SignUpParams
import com.gardato.android.presentation.features.sign.password.PasswordViewModel
import kotlinx.coroutines.flow.FlowCollector

class SignupRequestFlow(private val viewModel: PasswordViewModel) {

    suspend operator fun invoke(collector: FlowCollector<Any>) {
        // The password entered on this screen replaces the one held in the signup model
        val uiModel = viewModel.signupUiModel!!.copy(password = viewModel.uiState.value.password)
        // Each !! throws on a missing required field before dispatch, so no request is sent in
        // that case; locationId and campaign may be null.
        val result = viewModel.signupApi.dispatch(
            SignUpParams(
                phoneNumber = uiModel.phoneNumber!!,
                verificationCode = uiModel.verificationCode!!,
                email = uiModel.email!!,
                password = uiModel.password!!,
                fullName = uiModel.fullName!!,
                locationId = uiModel.locationId,
                acceptsTermsAndConditions = uiModel.acceptsTermsAndConditions!!,
                acceptsCommunications = uiModel.acceptsCommunications!!,
                acceptsThirdPartyCommunications = uiModel.acceptsThirdPartyCommunications!!,
                campaign = uiModel.campaign,
            )
        )
        collector.emit(result)
    }

}
