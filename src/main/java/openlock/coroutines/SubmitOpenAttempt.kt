/*
 * Reads openingReason and isMaxCodesReached from the current uiState value at call time.
 * lockControlMethods is always CollectionCategory.UNCLASSIFIED, whatever the view model holds.
 * OpenLockFlowCollector runs this after SetLoadingState has marked the view model as loading.
 */
package openlock.coroutines

import app.collections.CollectionParams2
import app.domain.CollectionCategory
import com.gardato.android.presentation.features.lock.keypad.open.OpenLockViewModel

/**
 * Dispatches the open attempt of the current collection with the view model's opening state.
 */
class SubmitOpenAttempt(private val viewModel: OpenLockViewModel) : suspend () -> Unit {

    override suspend operator fun invoke() {
        viewModel.controlRepository.dispatch(
            CollectionParams2(
                collectionId = viewModel.collection.id,
                lockControlMethods = CollectionCategory.UNCLASSIFIED,
                openingReason = viewModel.openingReason,
                isMaxCodesReached = viewModel.uiState.value.isMaxCodesReached
            )
        )
    }
}
