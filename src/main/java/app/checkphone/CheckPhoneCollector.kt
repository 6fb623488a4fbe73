/*
 * Ties the view model's event flow to one LockEventHandler built from the stored callbacks, state,
 * context and view model, so that handler receives every emitted event.
 */
package app.checkphone

import S.P1
import android.content.Context
import app.lock.open2.LockEventHandler
import com.gardato.android.presentation.features.sign.checkphone.CheckPhoneViewModel

class CheckPhoneCollector(
    private val viewModel2: CheckPhoneViewModel,
    private val onContinue2: (Any?) -> Unit,
    private val onFailure2: (Any?) -> Unit,
    private val uiState2: P1,
    private val context2: Context,
    private val onDismiss2: (Any?) -> Unit,
) {
    /**
     * Suspends while the flow is collected, so it must run in a coroutine, and it returns only
     * when collection ends or is cancelled.
     */
    suspend fun collectEvents() {
        viewModel2.eventFlow.collect(
            LockEventHandler(
                onContinue2,
                onFailure2,
                uiState2,
                context2,
                onDismiss2,
                viewModel2,
                3
            )
        )
    }
}
