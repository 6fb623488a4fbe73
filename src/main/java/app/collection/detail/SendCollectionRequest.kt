package app.collection.detail

import com.gardato.android.presentation.features.collection.detail.DetailCollectionViewModel
import app.collections.SurveyParams

class SendCollectionRequest(
    private val viewModel: DetailCollectionViewModel,
    private val requestId: String,
) {
    suspend operator fun invoke(): Any {
        // requestId is the survey's link. The collection id is sent as its decimal
        // string, so 42 becomes "42".
        val builtUrl = viewModel.eventTracker.execute(
            SurveyParams(
                urlSurvey = requestId,
                transactionId = viewModel.collection.id.toString()
            )
        )
        return builtUrl
    }
}
