/*
 * Builds a flow that calls loadHistoryPage with the refresh flag, hands it with markLoading to
 * r_2, wraps that and a ViewModelErrorHandler with u_2, then collects it into an ActionCollector.
 */
package app.history

import evsadex.ViewModelErrorHandler
import app.flow3.ActionCollector
import app.helpers.AppUtilsKt
import com.gardato.android.presentation.features.history.HistoryViewModel
import metrics.trace.J_2
import ug.r_2
import ug.u_2

suspend fun J_2.collectHistory(refresh: Boolean, viewModel: HistoryViewModel) {
    val history = AppUtilsKt.createCallbackFlow { loadHistoryPage(refresh, viewModel) }
    val withLoading = r_2({ markLoading(viewModel) }, history)
    val withErrors = ViewModelErrorHandler(viewModel, null, 2)
    val flow = u_2(withLoading, withErrors)
    flow.collect(ActionCollector(viewModel, 7))
}
