/*
 * Wraps a confirm-open request as a suspend callable that sends it to the view model's events
 * channel.
 */
package app.confirmopen

import com.gardato.android.presentation.features.returns.lock.confirmopen.ConfirmOpenBoxViewModel

class ConfirmOpenBoxLambda(
    private val viewModel: ConfirmOpenBoxViewModel,
    private val request: ConfirmOpenRequest,
) {
    suspend operator fun invoke() {
        viewModel.events.send(request)
    }
}
