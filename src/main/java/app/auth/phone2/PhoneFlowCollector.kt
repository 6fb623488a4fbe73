/*
 * Forwards the view model's event stream to an ActionCollector that carries the change and dismiss
 * callbacks.
 */
package app.auth.phone2

import app.flow.ActionCollector
import com.gardato.auth.presentation.common.compose.phone.PhoneInputViewModel

internal class PhoneFlowCollector(
    private val viewModel: PhoneInputViewModel,
    private val onChange: (Any?) -> Unit,
    private val onDismiss: () -> Unit,
) {
    suspend fun run() {
        // Suspends until the flow ends or the calling coroutine is cancelled.
        viewModel.events.collect(ActionCollector(onChange, onDismiss))
    }
}
