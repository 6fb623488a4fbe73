/*
 * Collects the view model's events with an ActionCollector built from the stored callbacks,
 * snackbar host, context and shared state. Because invoke is a suspend extension on
 * CoroutineScope, it can only be called from a coroutine that supplies that scope.
 */
package X6

import androidx.compose.runtime.MutableState
import androidx.compose.material3.SnackbarHostState
import android.content.Context
import app.collection.detail2.ActionCollector
import kotlinx.coroutines.CoroutineScope

class OpenLockCollectLambda(
	private val viewModel: OpenLockViewModel,

	private val onDone: () -> Unit,

	private val snackbarHostState: SnackbarHostState,
	private val context: Context,
	private val state: MutableState<Any>,
	private val onEvent: (Any?) -> Unit,
	private val onOpen: (ScannedPackageUiModel) -> Unit,
	private val onDismiss: () -> Unit
) {
    suspend operator fun CoroutineScope.invoke() {
        viewModel.events.collect(ActionCollector(onDone,
            snackbarHostState,
            context,
            state,
            onEvent,
            onOpen,
            onDismiss))
    }
}
