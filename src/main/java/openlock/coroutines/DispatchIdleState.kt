/*
 * Serves as a flow onStart action: when collection begins it sets the view model's selected option
 * to LoadingState and emits nothing.
 */
package openlock.coroutines

import app.openlock.LoadingState
import com.gardato.android.presentation.features.lock.keypad.open.OpenLockViewModel
import kotlinx.coroutines.flow.FlowCollector

class DispatchIdleState(
    private val viewModel: OpenLockViewModel
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<Any?>) {
        viewModel.setSelectedOption(LoadingState)
    }
}
