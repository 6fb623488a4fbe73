/*
 * Builds a suspend lambda that reads the view model's current state on each call, wraps its
 * incidentAction in ActionParams and dispatches them through tertiaryRepository.
 */
package app.emptybox

import app.collections.ActionParams
import com.gardato.android.presentation.features.collection.emptybox.EmptyBoxInfoViewModel
import presentation.emptybox.EmptyBoxStateUiModel

internal fun FetchCollectionLambda(viewModel: EmptyBoxInfoViewModel): suspend () -> Unit =
    {
        val createSnapshotCallTypeWithDelay = viewModel.tertiaryRepository
        val state = viewModel.state.value as EmptyBoxStateUiModel
        val createSnapshotParams = ActionParams(
            state.incidentAction
        )
        createSnapshotCallTypeWithDelay.dispatch(createSnapshotParams)
    }
