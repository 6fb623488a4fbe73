/*
 * Logs a closing event tagged with the current screen, then runs the locker report, setting a
 * retry state first and routing results and failures to their handlers.
 */
package app.returns.lockers

import app.helpers.createCallbackFlow
import app.lock.events2.BoxAssigned
import app.lock.events2.BoxLetterVerification
import app.lock.events2.BoxQRVerification
import app.lock.events2.LockersRetryEvent
import com.gardato.android.presentation.features.returns.lockers.LockersViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

/**
 * Logs the closing click, then loads the lockers and collects the result into the view model.
 */
class LockersCollectorLambda(private val viewModel: LockersViewModel) {
    suspend fun collect() {
        // Screen name follows the state type, e.g. BoxQRVerification gives location_verification;
        // other states log an empty string.
        val screen = when (viewModel.uiState.value) {
            is BoxAssigned -> "box_assigned"
            is BoxLetterVerification, is BoxQRVerification -> "location_verification"
            else -> ""
        }
        viewModel.logEvent("rtn_user_closing_clicked", "screen" to screen)

        val reportFlow = createCallbackFlow(ReportLockerLambda(viewModel))
        val errorFlow = LockersErrorHandlerLambda(viewModel)
        // onStart runs before the report block starts, so the retry state comes first.
        reportFlow
            .onStart { viewModel.updateState(LockersRetryEvent) }
            .catch(errorFlow)
            .collect(LockersCollector(viewModel))
    }
}
