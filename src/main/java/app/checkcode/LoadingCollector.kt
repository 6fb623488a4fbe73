/*
 * Turns a verification result into a screen event: true sends the validated signup data, false
 * sends a rejection, and either way the attempt is logged without an error reason.
 */
package app.checkcode

import com.gardato.android.presentation.features.sign.checkcode.CheckCodeViewModel
import kotlinx.coroutines.flow.FlowCollector
import app.signup.SendStatusKind
import app.signup.ValidatedState

class LoadingCollector(private val viewModel: CheckCodeViewModel) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            viewModel.events.send(
                if (value) ValidatedState(viewModel.buildSignupData()) else SendStatusKind.CODE_REJECTED
            )
            viewModel.logOtpAttempt(null, value)
            return
        }
}
