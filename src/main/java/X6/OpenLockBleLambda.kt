/*
 * A no-argument callback that logs one event, passes the view model's collection to onResult, then
 * resets the shared state to NoneState; caseIndex 0 logs the keypad event, any other value the
 * back-button event.
 */
package X6

import androidx.compose.runtime.MutableState
import app.openlock.NoneState
import app.source.BackSource

class OpenLockBleLambda(
	private val viewModel: OpenLockViewModel,
	private val onResult: (ScannedPackageUiModel) -> Unit,
	private val state: MutableState<Any>,
	private val caseIndex: Int
): () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                viewModel.trackEvent("promote_ble_open_with_ble", BackSource.KEYPAD)
                onResult(viewModel.collection)
                state.value = NoneState
            }
			else -> {
				viewModel.trackEvent("empty_box_reported_by_user", BackSource.BACK_BUTTON)
				onResult(viewModel.collection)
				state.value = NoneState
			}
        }
    }
}
