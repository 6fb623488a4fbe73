/*
 * Gives the collection detail view model's event flow to an ActionCollector of kind 0 and suspends
 * while it is collected. onFirst, onSecond and onThird become onSuccess, onDismiss and onPostpone,
 * in that order.
 */
package app.collection.detail2

import android.content.Context
import androidx.compose.material.ScaffoldState
import com.gardato.android.presentation.features.collection.detail.DetailCollectionViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the events of [viewModel] with an [ActionCollector].
 */
class CollectViewModelEffects(
    private val viewModel: DetailCollectionViewModel,
    private val onFirst: () -> Unit,
    private val onSecond: () -> Unit,
    private val onThird: () -> Unit,
    private val scope: CoroutineScope,
    private val onEvent: (Any?) -> Unit,
    private val host: ScaffoldState,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    /**
     * collect suspends until eventFlow completes or this coroutine is cancelled.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.eventFlow.collect(
            ActionCollector(onFirst, onSecond, onThird, scope, onEvent, host, context)
        )
    }
}
