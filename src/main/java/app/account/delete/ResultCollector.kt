/*
 * Flow collector that reacts to each emitted value by either calling onEvent or showing the
 * message in the scaffold's snackbar host. Type decides how the value is cast and which values it
 * matches.
 */
package app.account.delete

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import app.base.Close
import app.state2.DeleteEvent
import app.base.Done
import app.base.Failure
import app.events.ResultEvent
import app.events.ResultEvents
import kotlinx.coroutines.flow.FlowCollector

// type 0 handles delete account events, any other type handles result events.
class ResultCollector(val onEvent: kotlin.jvm.functions.Function0<Unit>, val state: ScaffoldState, val message: String, val type: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                // The cast throws a ClassCastException for a null or non-DeleteEvent value.
                // DeleteEvent values other than Close, Done and Failure are ignored.
                val event = value as DeleteEvent
                if (event is Close) {
                    onEvent()
                } else if (event is Done) {
                    onEvent()
                } else if (event is Failure) {
                    // showSnackbar suspends until the snackbar is dismissed, so the next event is
                    // not handled until then.
                    state.snackbarHostState.showSnackbar(message, duration = SnackbarDuration.Long)
                }
            }
            else -> {
                val event = value as ResultEvent
                // Matching is by equality against the ResultEvents constants; any other value does
                // nothing.
                if (event == ResultEvents.DONE) {
                    onEvent()
                } else if (event == ResultEvents.SHOW_MESSAGE) {
                    // This snackbar uses the default duration, unlike the long one in the type-0
                    // branch.
                    state.snackbarHostState.showSnackbar(message)
                }
            }
        }
    }
}
