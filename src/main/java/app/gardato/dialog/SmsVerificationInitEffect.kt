/*
 * When state is false, cancels the view model's timer and starts SmsTimerBlock through sa.o_2.i0
 * on its dispatcher, storing the new job in timerJob. When state is true, nothing happens.
 */
package app.gardato.dialog

import androidx.lifecycle.l0_2
import app.sms.SmsTimerBlock
import com.gardato.auth.presentation.features.sms.SmsVerificationCodeViewModel

suspend fun SmsVerificationInitEffect(
    state: Boolean,
    viewModel: SmsVerificationCodeViewModel
) {
    if (!state) {
        viewModel.cancelTimer()

        viewModel.timerJob = sa.o_2.i0(
            l0_2.f(viewModel),
            viewModel.dispatcher,
            null, SmsTimerBlock(viewModel, null), 2
        )
    }
}
