/*
 * Asks the send use case for a code, using the phone number and sign-up flag read from the screen
 * state at call time.
 */
package app.checkcode

import com.gardato.android.presentation.features.sign.checkcode.CheckCodeViewModel
import app.ui.state.UserStatus

class RequestCodeLambda(private val viewModel: CheckCodeViewModel) : suspend () -> Unit {

    override suspend operator fun invoke() {
        val state = viewModel.uiState.value
        viewModel.sendOtpUseCase.invoke(UserStatus(state.phoneNumber, state.signingUp))
    }
}
