package app.nps.coroutines

import com.gardato.android.presentation.features.nps.NpsViewModel
import kotlinx.coroutines.flow.FlowCollector

/** Shows loading state before NPS data is fetched */
class ShowLoadingLambda(private val viewModel: NpsViewModel) {
    suspend operator fun invoke(flowCollector: FlowCollector<*>) {
        // Only the loading flag is set to true; the collector is unused.
        viewModel.setLoading(true)
    }
}
