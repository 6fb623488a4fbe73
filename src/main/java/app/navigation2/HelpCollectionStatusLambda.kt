/*
 * Derives showProblem from the collection status, then wraps the repository load in a flow and
 * collects it with a CheckCodeCollector. If the flow fails, HelpCollectionErrorLambda sets the
 * error state instead.
 */
package app.navigation2

import com.gardato.android.presentation.features.collection.help.HelpCollectionViewModel
import com.gardato.android.presentation.features.home.models.CollectionStatusUiModel
import flows.toFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

class HelpCollectionStatusLambda(private val viewModel: HelpCollectionViewModel) {
	suspend operator fun CoroutineScope.invoke() {
		val showProblem = try {
				val status = viewModel.collection.status
				when (status) {
					CollectionStatusUiModel.POSTPONED,
					CollectionStatusUiModel.PENDING,
					CollectionStatusUiModel.URGENT,
						-> true

					else -> false
				}
			} catch (e: Throwable) {
				// Any exception while reading the status leaves showProblem false.
				false
			}

		val fetch = HelpCollectionFetchLambda(viewModel)
		val h = toFlow { fetch() }
		val errorLambda = HelpCollectionErrorLambda(viewModel, showProblem)
		val u = h.catch { errorLambda(this, it) }

		u.collect(CheckCodeCollector(viewModel, showProblem, 0))
	}
}
