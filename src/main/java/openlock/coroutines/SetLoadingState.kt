package openlock.coroutines

import com.gardato.android.presentation.features.lock.keypad.open.OpenLockViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Puts the view model into the loading state when the open attempt flow starts.
 */
class SetLoadingState(private val viewModel: OpenLockViewModel) : suspend (FlowCollector<Unit>) -> Unit {

    /**
     * The collector is ignored and nothing is emitted. This only turns loading on before the
     * upstream runs.
     */
    override suspend operator fun invoke(collector: FlowCollector<Unit>) {
        viewModel.setLoading(true)
    }
}
