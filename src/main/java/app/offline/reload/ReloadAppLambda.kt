/*
 * Handles the reload action on the offline screen. It logs an analytics event, marks the state as
 * checking, and then asks the network monitor whether it is online.
 */
package app.offline.reload

import com.gardato.android.presentation.features.offline.OfflineViewModel
import connectivity.ConnectivityEvent
import connectivity.ConnectivityState
import kotlinx.coroutines.withTimeoutOrNull
import support.emptyBundle

class ReloadAppLambda(
    private val viewModel: OfflineViewModel,
) {
    suspend fun reloadApp() {
        viewModel.analytics.logEvent(
            "user_tapped_reload_app",
            emptyBundle(),
        )
        viewModel._state.value = ConnectivityState.CHECKING

        // Gives up on the connectivity check after 20 seconds and falls back to idle.
        val online = withTimeoutOrNull(20_000L) {
            viewModel.networkMonitor.hasItems()
        }
        // online is null when the timeout fires, so only an explicit true sends the online event.
        // A false answer or a timeout returns the state to idle.
        if (online == true) {
            viewModel._events.send(ConnectivityEvent.ONLINE)
        } else {
            viewModel._state.value = ConnectivityState.IDLE
        }
    }
}
