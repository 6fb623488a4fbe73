/*
 * Connects the home event stream to its handler. Invoking it collects viewModel.events with a
 * fresh HomeFlowCollector built from the stored state holder, callbacks and UI objects. It
 * suspends as long as collection runs, so it must be called from a coroutine, and cancelling that
 * coroutine stops event handling.
 */
package presentation.home.ui

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.gardato.android.presentation.features.home.HomeViewModel
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import app.feature.state.HomeUiState

/**
 * Collects the view model's events with a [HomeFlowCollector].
 */
class HomeSuspendSink(
    private val viewModel: HomeViewModel,
    private val stateHolder: MutableState<HomeUiState>,
    private val onEvent: (CollectionUiModel, String) -> Unit,
    private val onNavigate: () -> Unit,
    private val onRefresh: () -> Unit,
    private val lifecycleOwner: LifecycleOwner,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
) {
    suspend operator fun invoke() {
        // A new collector is built on each invocation, but every one shares the same state holder
        // and callbacks.
        viewModel.events.collect(
            HomeFlowCollector(
                stateHolder = stateHolder,
                onEvent = onEvent,
                onNavigate = onNavigate,
                onRefresh = onRefresh,
                lifecycleOwner = lifecycleOwner,
                snackbarHostState = snackbarHostState,
                context = context,
                viewModel = viewModel,
            )
        )
    }
}
