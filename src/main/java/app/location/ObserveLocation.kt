/*
 * Runs selectLocation in a callback flow, calling showLocating on start, handleError step 2 on
 * failure and step 3 on completion, and collects with SearchResultCollector in mode 1.
 */
package app.location

import app.helpers.createCallbackFlow
import com.gardato.android.presentation.features.location.LocationSelectionViewModel
import com.gardato.android.presentation.features.location.models.LocationUiModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Step 3 falls to the loading-event branch of handleError.
 */
internal suspend fun LocationSelectionViewModel.observeLocation(
    location: LocationUiModel.Location
) {
    createCallbackFlow {
        selectLocation(location)
    }.onStart { showLocating() }
        .catch { handleError(step = 2) }
        .onCompletion { handleError(step = 3) }
        .collect(SearchResultCollector(this, mode = 1))
}
