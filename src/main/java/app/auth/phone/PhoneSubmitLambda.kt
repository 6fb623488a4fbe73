package app.auth.phone

import app.phone.PhoneState
import com.gardato.auth.presentation.common.compose.phone.PhoneInputViewModel

/**
 * Sends the given phone state to the view model's channel.
 */
class PhoneSubmitLambda(private val viewModel: PhoneInputViewModel, private val resultHandler: PhoneState) {
    /**
     * Suspends, so it must run in a coroutine; the state is sent unchanged.
     */
    suspend fun submit() {
        viewModel.channel.send(resultHandler)
    }
}
