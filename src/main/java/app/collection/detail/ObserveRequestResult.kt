/*
 * Sends a survey request for one request id and reports the outcome to the view model. A result
 * goes to DetailCollectionCollector, and a failure goes to handleSurveyError together with the
 * same request id.
 */
package app.collection.detail

import app.helpers.createCallbackFlow as toFlow
import app.collection.detail.DetailCollectionCollector as ViewModelResultCollector
import com.gardato.android.presentation.features.collection.detail.DetailCollectionViewModel
import kotlinx.coroutines.flow.catch

class ObserveRequestResult(
    private val viewModel: DetailCollectionViewModel,
    private val requestId: String,
) {
    suspend fun observe() {
        val sendCollectionRequest = SendCollectionRequest(
            viewModel = viewModel,
            requestId = requestId
        )

        toFlow { sendCollectionRequest() }
            .catch {
                viewModel.handleSurveyError(requestId, it)
            }
            .collect(ViewModelResultCollector(viewModel, 4))
    }
}
