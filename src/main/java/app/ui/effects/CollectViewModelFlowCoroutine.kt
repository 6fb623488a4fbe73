/*
 * Suspends while collecting the view model's events. Each event goes to a branch-0
 * EffectCollector, which forwards deeplinks, launches snackbars in scope and calls onDismiss when
 * the transfer finishes.
 */
package app.ui.effects

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.gardato.android.presentation.features.collection.transfer.TransferCollectionViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the events of [TransferCollectionViewModel] and hands them to an [EffectCollector].
 */
suspend fun CollectViewModelFlowCoroutine(
    viewModel: TransferCollectionViewModel,
    onEvent: (Any?) -> Unit,
    scope: CoroutineScope,
    onDismiss: () -> Unit,
    snackbarHostState: SnackbarHostState,
    context: Context
) {
    // collect returns only when the events flow completes or the calling coroutine is cancelled.
    viewModel.events.collect(
        EffectCollector(onEvent, scope, onDismiss, snackbarHostState, context)
    )
}
