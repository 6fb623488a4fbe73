/*
 * Maps the chosen CollectionMethod to the matching CollectionEvent and dispatches it through the
 * view model's transferUseCase.
 */
package app.collection.detail

import app.model.CollectionEvent
import collection.detail.CollectionMethod
import com.gardato.android.presentation.features.collection.detail.DetailCollectionViewModel

class SetLockModeAction(
    private val viewModel: DetailCollectionViewModel,
    private val lockMode: CollectionMethod,
) {
    suspend fun execute() {
        viewModel.transferUseCase.dispatch(
            when (this.lockMode) {
                CollectionMethod.KEYPAD -> CollectionEvent.KEYPAD
                CollectionMethod.BLE -> CollectionEvent.BLE
                CollectionMethod.UNDETERMINED -> CollectionEvent.UNDETERMINED
            }
        )
    }
}
