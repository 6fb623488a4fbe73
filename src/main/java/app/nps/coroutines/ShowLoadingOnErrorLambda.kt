package app.nps.coroutines

import com.gardato.android.presentation.features.nps.NpsViewModel
import kotlinx.coroutines.flow.FlowCollector

/** Sets loading state to true before observing NPS state flow */
class ShowLoadingOnErrorLambda(private val viewModel: NpsViewModel) {
    suspend operator fun invoke(flowCollector: FlowCollector<*>) {
        // Called from onStart, before the save runs; the collector is unused.
        viewModel.setLoading(true)
    }
}
