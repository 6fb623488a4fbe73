/*
 * A no-argument callback that logs a collection-dialog event tagged with the given BackSource.
 * With caseIndex 0 it moves the shared state to NotPickupState; any other value closes the dialog
 * with NoneState.
 */
package X6

import androidx.compose.runtime.MutableState
import app.openlock.NoneState
import app.openlock.NotPickupState
import app.source.BackSource

class OpenLockDialogLambda(
	private val viewModel: OpenLockViewModel,
	private val problem: BackSource,
	private val state: MutableState<Any>,
	private val caseIndex: Int
): () -> Unit {
  override fun invoke() {
    when (caseIndex) {
        0 -> {
            viewModel.trackEvent("collection_finish_problem", problem)
            state.value = NotPickupState
        }
        else -> {
            viewModel.trackEvent("close_dialog_collection", problem)
            state.value = NoneState
        }
    }
  }
}
