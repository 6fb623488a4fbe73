/*
 * Handles history events from a flow. A refresh event shows a snackbar with the general error
 * message and an uppercased refresh action, and choosing that action calls setLoading(false) on
 * the view model.
 */
package app.history2

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import app.history.state.HistoryEvent
import app.history.state.HistoryRefreshEvent
import com.gardato.android.R
import com.gardato.android.presentation.features.history.HistoryViewModel
import kotlinx.coroutines.flow.FlowCollector

class HistoryEventCollector(
  val snackbarHost: SnackbarHostState,
  val context: Context,
  val viewModel: HistoryViewModel
) : FlowCollector<HistoryEvent> {

  override suspend fun emit(event: HistoryEvent) {
    handleState(event)
  }

  suspend fun handleState(event: HistoryEvent) {
    when (event) {
      HistoryRefreshEvent -> {
        // showSnackbar suspends until the snackbar is dismissed or its action is chosen, so emit
        // does not return until then; only ActionPerformed leads to setLoading(false).
        if (snackbarHost.showSnackbar(context.getString(R.string.app_error_general),
          context.getString(R.string.app_refresh).uppercase()) == SnackbarResult.ActionPerformed)
          viewModel.setLoading(false)
      }
      else -> Unit
    }
  }
}
