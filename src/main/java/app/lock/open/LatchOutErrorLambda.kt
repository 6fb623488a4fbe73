/*
 * Reports a latch-out incidence for the view model's collection, logs the error as an analytics
 * event and then navigates to the chat. It runs as a suspend block and ignores the CoroutineScope
 * it receives.
 */
package app.lock.open

import app.collections.CollectionParams2
import app.domain.CollectionCategory
import app.stuck.OpenNavigationEvent
import app.ui.support.bundleOf
import com.gardato.android.presentation.features.lock.ble.open.OpenViewModel
import kotlinx.coroutines.CoroutineScope

internal class LatchOutErrorLambda(private val viewModel: OpenViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val params = CollectionParams2(viewModel.collection.id, CollectionCategory.BLE_LATCH_OUT, null, null)

        // A failure while reporting the incidence does not stop the navigation to the chat
        runCatching {
            viewModel.collectionRepository.dispatch(params)
        }

        // Logged after the dispatch attempt whatever its outcome, always with the fixed reason,
        // never the caught error.
        viewModel.logEvent(
            "open_lock_error_incidence",
            bundleOf("reason" to "ble_open_latch_out")
        )
        viewModel.navigate(OpenNavigationEvent.NAVIGATE_TO_CHAT)
    }
}
