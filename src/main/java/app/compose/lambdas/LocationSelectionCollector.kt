/*
 * Suspends while collecting the view model's events, passing each one to an
 * IdentificationFlowCollector built from the dismiss and action callbacks, the snackbar host and
 * the context.
 */
package app.compose.lambdas

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.gardato.android.presentation.features.location.LocationSelectionViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun LocationSelectionViewModel.collectEvents(
    coroutineScope: CoroutineScope,
    onDismiss: () -> Unit,
    snackbarHostState: SnackbarHostState,
    context: Context,
    onAction: () -> Unit,
) {
    events.collect(IdentificationFlowCollector(onDismiss, snackbarHostState, context, onAction, 2))
}
