/*
 * Handles the reopen action. For a finished collection it records two tracking events and sends
 * the reopen survey request in the background; for any other status it starts the collection
 * process instead.
 */
package app.collection.detail

import androidx.lifecycle.viewModelScope
import collection.detail.DetailSurveysUiModel
import com.gardato.android.presentation.features.collection.detail.DetailCollectionViewModel
import com.gardato.android.presentation.features.home.models.CollectionStatusUiModel
import kotlinx.coroutines.launch

suspend fun DetailCollectionViewModel.reopenCollectionAction(urls: DetailSurveysUiModel) {
    if (collection.status == CollectionStatusUiModel.FINISHED) {
        trackEvent(
            "reopen_box_clicked", mapOf(
                "result" to "reopened",
            )
        )
        trackEvent("help_reopen_typeform", null)
        val requestId = urls.urlReopen
        // The request runs on ioDispatcher in viewModelScope, so this function returns without
        // waiting for its result.
        viewModelScope.launch(ioDispatcher) {
            ObserveRequestResult(
                viewModel = this@reopenCollectionAction,
                requestId = requestId,
            )
                .observe()
        }
    } else {
        startCollectionProcess()
    }

}
