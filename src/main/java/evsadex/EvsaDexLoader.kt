/*
 * Runs the collection action picked by the view model's type as a callback flow. Before the flow
 * starts, the UI state is set to CompleteCollectionEvent. Emitted values go to
 * AccountActionCollector with code 7. When the flow ends, handler case 0 runs, whether the flow
 * finished normally, failed or was cancelled.
 */
package evsadex

import collectionstate.CompleteCollectionEvent
import R.AccountActionCollector
import app.collections.AlreadyCollectedRequest
import app.collections.RejectPackageRequest
import helpers.createCallbackFlow
import com.gardato.android.presentation.features.collection.complete.EvsaDexViewModel
import com.gardato.android.presentation.features.collection.complete.models.EvsaDexType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class EvsaDexLoader(
    private val model: EvsaDexViewModel,
    private val key: String,
) {
    suspend fun invoke(scope: CoroutineScope) {
        createCallbackFlow {
            // Types other than AlreadyCollected and RejectPackage run no use case, and the flow
            // still gets its start and completion steps.
            when (model.type) {
                EvsaDexType.AlreadyCollected ->
                    model.collectionUseCase.execute(AlreadyCollectedRequest(model.collection.id))
                EvsaDexType.RejectPackage ->
                    model.typeUseCase.execute(RejectPackageRequest(model.collection.id))
                else -> { }
            }
        }
            .onStart { model.uiState.value = CompleteCollectionEvent }
            .onCompletion(ViewModelErrorHandler(0, model)::dispatchError)
            .collect(AccountActionCollector(7, model, key))
    }
}
