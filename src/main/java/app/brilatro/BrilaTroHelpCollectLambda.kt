/*
 * Collects BrilaTroHelpViewModel.eventFlow into a BrilaTroEventCollector built from the close
 * callback, snackbar host and context, so invoke suspends for as long as that collection runs.
 */
package app.brilatro

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import app.ui.events.BrilaTroEventCollector
import com.gardato.android.presentation.features.brilatro.BrilaTroHelpViewModel
import kotlinx.coroutines.CoroutineScope

class BrilaTroHelpCollectLambda(
    val viewModel: BrilaTroHelpViewModel,
    val onClose: () -> Unit,
    val snackbarHostState: SnackbarHostState,
    val context: Context
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.eventFlow.collect(BrilaTroEventCollector(onClose, snackbarHostState, context, 1))
    }
}
