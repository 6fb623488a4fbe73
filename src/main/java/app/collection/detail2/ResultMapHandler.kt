package app.collection.detail2

import androidx.lifecycle.viewModelScope
import app.collection.detail.RefreshCollection
import com.gardato.android.presentation.features.collection.detail.DetailCollectionViewModel
import kotlinx.coroutines.launch

/**
 * Handles a result map: kind 0 refreshes the collection, any other kind clears the state.
 */
class ResultMapHandler(
    private val viewModel: DetailCollectionViewModel,
    private val kind: Int,
) : (Map<*, *>) -> Unit {
    /**
     * The map's contents are never read; only kind decides what happens.
     */
    override operator fun invoke(map: Map<*, *>) {
        when (kind) {
            // The refresh runs on the IO dispatcher and is cancelled along with viewModelScope.
            0 -> viewModel.viewModelScope.launch(viewModel.ioDispatcher, block = RefreshCollection(viewModel, null))
            else -> viewModel.clearState()
        }
    }
}
