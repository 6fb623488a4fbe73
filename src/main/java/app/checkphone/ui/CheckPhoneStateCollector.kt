/*
 * Collects the view model's event flow, passing each event to a StateCollector built from the done
 * callback, message host and context; collectEvents suspends until collection ends.
 */
package app.checkphone.ui

import android.content.Context
import app.ui.components.MessageHost
import app.ui.lambdas.StateCollector
import com.gardato.android.presentation.features.password.checkphone.CheckPhoneViewModel
import metrics.trace.LaunchScope

class CheckPhoneStateCollector(
    private val model: CheckPhoneViewModel,
    private val onDone: (Any?) -> Unit,
    private val host: MessageHost,
    private val context: Context,
) {
    suspend fun LaunchScope.collectEvents() {
        model.eventFlow.collect(
            StateCollector(onDone, host, context, 5),
        )
    }
}
