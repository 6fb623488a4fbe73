package app.buttons

import com.gardato.android.presentation.features.returns.lock.confirmopen.ConfirmOpenBoxViewModel
import kotlinx.coroutines.CoroutineScope

class ConfirmOpenBoxCollectLambda(
    private val viewModel: ConfirmOpenBoxViewModel,
    private val onOpen: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until eventFlow ends. Every emission calls onOpen, and the event value is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventFlow.collect { onOpen() }
    }
}
