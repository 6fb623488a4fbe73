/*
 * Flow body that submits the phone number, verification code and screen password through
 * sessionManager, then emits Unit once the submit returns.
 */
package app.sign.password

import app.account2.PhoneVerificationParams
import com.gardato.android.presentation.features.sign.password.PasswordViewModel
import kotlinx.coroutines.flow.FlowCollector

class SaveProfileFlow(private val viewModel: PasswordViewModel) {

    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        // Null values are sent as empty strings rather than failing here.
        viewModel.sessionManager.submit(
            PhoneVerificationParams(
                phoneNumber = viewModel.phoneNumber ?: "",
                verificationCode = viewModel.verificationCode ?: "",
                password = viewModel.uiState.value.password ?: "",
            )
        )
        collector.emit(Unit)
    }

}
