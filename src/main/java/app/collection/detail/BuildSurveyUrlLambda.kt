/*
 * Builds the survey link: the configured URL goes through appendQueryParam three times, for the
 * collection id, the navigator's name as experiment and a fixed android source, and the result is
 * returned as a string.
 */
package app.collection.detail

import app.utils.appendQueryParam
import com.gardato.android.presentation.features.collection.detail.DetailCollectionViewModel
import java.net.URI

class BuildSurveyUrlLambda(
    private val viewModel: DetailCollectionViewModel,
    private val surveyUrl: String,
) {
    suspend operator fun invoke(): String {
        val collectionId = viewModel.collection.id.toString()
        val experiment = viewModel.navigator
        val uri = appendQueryParam(URI(surveyUrl), "id_transaction", collectionId)
        // A null navigator still adds the experiment parameter, with an empty value.
        return appendQueryParam(
            appendQueryParam(
                uri,
                "experiment",
                experiment?.name ?: "",
            ),
            "source",
            "android",
        ).toString()
    }
}
