/*
 * A no-argument callback that runs one of four dialog actions chosen by caseIndex; each logs an
 * event through the view model and resets the shared state to NoneState. The secondary constructor
 * fixes caseIndex at 0.
 */
package X6

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.openlock.NoneState
import app.source.BackSource
import kotlinx.coroutines.launch

// caseIndex selects which dialog action this callback performs.
class OpenLockActionLambda(
	private val viewModel: OpenLockViewModel,
	private val state: MutableState<Any>,
	private val caseIndex: Int
): () -> Unit {
	constructor(state: MutableState<Any>, viewModel: OpenLockViewModel) : this(viewModel, state, 0)

  override fun invoke() {
   when (caseIndex) {
    0 -> {
		state.value = NoneState
		// Two separate launches on the view model's dispatcher let observeUnlockState and
		// openLockFlow run concurrently.
		viewModel.viewModelScope.launch(viewModel.dispatcher) {
			viewModel.observeUnlockState()
		}
		viewModel.trackEvent("collection_problem_open_chat", BackSource.MAX_CODES_REACHED)
		viewModel.viewModelScope.launch(viewModel.dispatcher) {
			viewModel.openLockFlow()
		}
	}
    1 -> {
		viewModel.trackEvent("promote_ble_try_other_code", BackSource.KEYPAD)
		viewModel.onAutofixClicked(false)
		state.value = NoneState
	}
    2 -> {
		viewModel.trackEvent("promote_ble_dismiss", BackSource.KEYPAD)
		state.value = NoneState
	}
	    else -> {
	        // Any caseIndex other than 0, 1 or 2 lands here.
	        viewModel.trackEvent("clicked_autofix_from_didnt_pickup", BackSource.PACKAGE_NOT_PICK_UP)
            viewModel.onAutofixClicked(true)
	        state.value = NoneState
        }
    }
  }
}
