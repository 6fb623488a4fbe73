/*
 * Collects HistoryViewModel.events into a HistoryEventCollector built from the snackbar host,
 * context and the same view model, so invoke suspends until that collection ends.
 */
package app.history2

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.gardato.android.presentation.features.history.HistoryViewModel
import kotlinx.coroutines.CoroutineScope

class HistoryCollectLambda(
    val viewModel: HistoryViewModel,
    val snackbarHostState: SnackbarHostState,
    val context: Context
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.events.collect(HistoryEventCollector(snackbarHostState, context, viewModel))
    }
}
