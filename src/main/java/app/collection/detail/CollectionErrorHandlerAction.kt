/*
 * Turns a numeric case into one view-model reaction for a flow that has finished or failed. The
 * reaction is picked once, when the object is built. invoke and dispatch both run it on the given
 * collector. The Throwable is passed along but no handler reads it, so a failure and a normal
 * finish get the same reaction.
 */
package app.collection.detail

import collection.detail.CollectionMethodCompleted
import collection.detail.CollectionPostponedError.INSTANCE as CollectionPostponedError
import com.gardato.android.presentation.features.collection.detail.DetailCollectionViewModel
import kotlinx.coroutines.flow.FlowCollector

class CollectionErrorHandlerAction(
    private val viewModel: DetailCollectionViewModel,
    caseIndex: Int,
) : suspend (FlowCollector<*>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable?) = dispatch(collector, error)

    /**
     * The position in this list is the caseIndex. For example, 3 turns off pick-up-today and then
     * clears state, and 4 shows the error.
     */
    internal val errorHandlers: List<suspend FlowCollector<*>.(Throwable?) -> Unit> = listOf<suspend FlowCollector<*>.(Throwable?) -> Unit>(
        {
            viewModel.sendEvent(CollectionMethodCompleted)
        }, {
            viewModel.clearState()
        }, {
            viewModel.sendEvent(CollectionPostponedError)
        }, {
            viewModel.setPickUpToday(false)
            viewModel.clearState()
        }, {
            viewModel.showError()
        }
    )

    /**
     * Both this and errorHandlers must be declared above handler, because Kotlin runs property
     * initializers in order. Otherwise handler would read them before they are set.
     */
    internal val default: suspend FlowCollector<*>.(Throwable?) -> Unit = {
        viewModel.clearState()
    }

    // Indices outside the list fall back to clearing the state.
    internal val handler: suspend FlowCollector<*>.(Throwable?) -> Unit =
        this.errorHandlers.getOrElse(caseIndex) {
            this.default
        }

    /**
     * This runs the handler as an extension on the collector, so the handlers could emit to it.
     * None of the current handlers do.
     */
    suspend fun dispatch(collector: FlowCollector<*>, error: Throwable?) {
        collector.handler(error)
    }
}
