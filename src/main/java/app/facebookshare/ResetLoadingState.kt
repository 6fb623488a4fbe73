/*
 * Marks the view model's UI state as loading, retrying compareAndSet until no concurrent update
 * slips in between the read and the write.
 */
package app.facebookshare

import app.transfer.TransferCollectionUiState
import com.gardato.android.presentation.features.collection.transfer.TransferCollectionViewModel

public suspend fun resetLoadingState(viewModel: TransferCollectionViewModel) {
		while (true) {
				val state: TransferCollectionUiState = viewModel.uiStateFlow.value
				if (viewModel.uiStateFlow.compareAndSet(state, state.withLoading(true))) {
						break
				}
		}
}
