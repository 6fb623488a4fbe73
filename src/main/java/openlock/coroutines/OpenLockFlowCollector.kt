/*
 * Chains the open attempt. SubmitOpenAttempt becomes a one-item flow whose onStart sets loading
 * before the dispatch. p_2 receives it with LockStepAction(viewModel, null, 4), u_2 adds
 * ViewModelErrorHandler(viewModel, null, 1), and LockFlowCollector(viewModel, 1) collects.
 */
package openlock.coroutines

import app.lock.LockStepAction
import com.gardato.android.presentation.features.lock.keypad.open.OpenLockViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onStart
import ug.p_2
import ug.u_2

/**
 * Runs the open attempt as a flow, marking the view model as loading on start.
 */
class OpenLockFlowCollector(private val viewModel: OpenLockViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        u_2(
            p_2(
                SubmitOpenAttempt(viewModel)
                    .asFlow()
                    .onStart(SetLoadingState(viewModel)),
                LockStepAction(viewModel, null, 4)
            ),
            ViewModelErrorHandler(viewModel, null, 1)
        ).collect(LockFlowCollector(viewModel, 1))
    }
}
