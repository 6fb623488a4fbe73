package openlock.coroutines

import com.gardato.android.presentation.features.lock.keypad.open.OpenLockViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onStart
import ug.u_2

/**
 * Runs the lock request as a flow, showing the loading state when it starts.
 */
class OpenLockRetryFlow(private val viewModel: OpenLockViewModel) : suspend (CoroutineScope) -> Unit {

    /**
     * Passes 2 where OpenLockFlowCollector passes 1, and has no LockStepAction stage.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        u_2(
            RequestLockStatus(viewModel)
                .asFlow()
                .onStart(DispatchIdleState(viewModel)),
            ViewModelErrorHandler(viewModel, null, 2)
        ).collect(LockFlowCollector(viewModel, 2))
    }
}
