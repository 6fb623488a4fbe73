/*
 * Runs the lock-mode selection as a flow and collects its values with MethodSelectedCollector.
 * When the flow ends, whether normally or by exception, it applies error-handler case 0.
 */
package app.collection.detail

import app.helpers.createCallbackFlow
import collection.detail.CollectionMethod
import collection.detail.DetailSurveysUiModel
import com.gardato.android.presentation.features.collection.detail.DetailCollectionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onCompletion

class LoadCollectionAction(
    private val viewModel: DetailCollectionViewModel,
    private val lockMode: CollectionMethod,
    private val handler: DetailSurveysUiModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        // SetLockModeAction runs inside the flow builder, so it starts only when collect is called
        // below.
        createCallbackFlow {
            // Case 0 sends CollectionMethodCompleted even when error is non-null, because that
            // handler ignores the error.
            SetLockModeAction(viewModel, lockMode).execute()
        }.onCompletion { error ->
            CollectionErrorHandlerAction(viewModel, 0)
                .dispatch(this@onCompletion, error)
        }.collect(
            MethodSelectedCollector(
                viewModel, this.lockMode, this.handler
            )
        )
    }
}
