/*
 * Checks the survey repository and, only when it reports true, builds the survey URL as a callback
 * flow and collects it in a kind-1 collector, which sets a SurveyKeyboardOpen state.
 */
package app.collection.detail

import D.Y_2
import com.gardato.android.presentation.features.collection.detail.DetailCollectionViewModel
import app.helpers.createCallbackFlow

class SurveyCheckLambda(private val viewModel: DetailCollectionViewModel, private val surveyUrl: String) {
    suspend operator fun invoke() {
        // A failed or non-boolean check counts as false
        val toReopen = runCatching { viewModel.surveyRepository.load() as Boolean }.getOrDefault(false)
        if (toReopen) {
            ug.u_2(
                createCallbackFlow(BuildSurveyUrlLambda(viewModel, surveyUrl)),
                Y_2(4, null),
            ).collect(DetailCollectionCollector(viewModel, kind = 1))
        }
    }
}
