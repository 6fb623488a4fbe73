/*
 * Connects a LockIdentificationViewModel's event flow to an IdentificationFlowCollector. It passes
 * along the lock service client, the context and the success and error-dismiss callbacks it was
 * built with.
 */
package app.lock.control

import W.u1_2
import android.content.Context
import app.ui.callbacks.IdentificationFlowCollector
import com.gardato.android.presentation.features.lock.keypad.identification.LockIdentificationViewModel

class LockIdentificationCollector(
    private val viewModel: LockIdentificationViewModel,
    private val lockServiceClient: u1_2,
    private val context: Context,
    private val onLockOperationSuccess: (String, String, String?) -> Unit,
    private val onErrorDialogDismissed: () -> Unit
) {
    /**
     * Suspends the calling coroutine while the view model's events are collected.
     */
    suspend fun collectEvents() {
        viewModel.eventFlow.collect(
            IdentificationFlowCollector(
                lockServiceClient,
                context,
                onLockOperationSuccess,
                onErrorDialogDismissed,
                3
            )
        )
    }
}
