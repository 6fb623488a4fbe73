/*
 * Error handler for the help-collection load: it ignores the collector and the throwable and
 * publishes a state with loading off and the captured showProblem flag.
 */
package app.navigation2

import com.gardato.android.presentation.features.collection.help.HelpCollectionViewModel
import helpui.HelpCollectionUiState
import kotlinx.coroutines.flow.FlowCollector

class HelpCollectionErrorLambda(
	private val viewModel: HelpCollectionViewModel,
	private val showProblem: Boolean
) {
	suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable) {
		viewModel.state.value = HelpCollectionUiState(
			isLoading = false,
			showProblem = showProblem
		)
	}
}
