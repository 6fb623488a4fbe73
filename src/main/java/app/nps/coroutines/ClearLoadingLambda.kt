/*
 * Turns the NPS screen's loading flag off once a flow finishes.
 */
package app.nps.coroutines

import com.gardato.android.presentation.features.nps.NpsViewModel
import kotlinx.coroutines.flow.FlowCollector

/** Clears loading state when the flow completes */
class ClearLoadingLambda(private val viewModel: NpsViewModel) {
    /**
     * Both arguments are ignored, so the flag clears the same way whether the flow ended normally
     * or with an error.
     */
    suspend operator fun invoke(flowCollector: FlowCollector<*>, throwable: Throwable?) {
        viewModel.setLoading(false)
    }
}
