/*
 * Maps a numeric action id to one click behaviour on the lockers view model. Id 0 and unknown ids
 * launch the lockers collector on viewModelScope. Ids 1 to 3 log an analytics event, then either
 * update the verification state or forward BoxEvent.
 */
package app.returns.lockers2

import androidx.lifecycle.viewModelScope
import app.lock.events2.BoxEvent
import app.lock.events2.BoxLetterVerification
import app.lock.events2.BoxQRVerification
import app.returns.lockers.LockersCollectorLambda
import com.gardato.android.presentation.features.returns.lockers.LockersViewModel
import kotlinx.coroutines.launch

// One handler per click action; actionId selects which action runs.
internal class LockersClickHandler(
    private val viewModel: LockersViewModel,
    private val actionId: Int,
) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            // Launches and returns at once; the collection runs in viewModelScope on the view
            // model's dispatcher.
            0 -> viewModel.viewModelScope.launch(viewModel.dispatcher, block = { LockersCollectorLambda(viewModel).collect() })
            1 -> {
                viewModel.logEvent("rtn_box_assigned_next_clicked")
                val lockerBox = viewModel.locker.box
                // The box is read from viewModel.locker at click time, so the state gets the
                // number current at that moment.
                viewModel.updateState(BoxLetterVerification(lockerBox.number, false, false))
            }
            2 -> {
                viewModel.logEvent("exp_scan_qr_from_control_letter")
                val lockerBox = viewModel.locker.box
                viewModel.updateState(
                    BoxQRVerification(lockerBox.number, viewModel.verificationMode),
                )
            }
            3 -> {
                // The state check runs before handleAction, so it sees the screen as it was when
                // clicked. For example, on a BoxQRVerification screen it logs
                // exp_qr_scan_problem_clicked.
                viewModel.logEvent(
                    if (viewModel.uiState.value is BoxQRVerification) "exp_qr_scan_problem_clicked" else "exp_verification_cc_clicked",
                )
                viewModel.handleAction(BoxEvent)
            }
            else -> viewModel.viewModelScope.launch(viewModel.dispatcher, block = { LockersCollectorLambda(viewModel).collect() })
        }
    }
}
