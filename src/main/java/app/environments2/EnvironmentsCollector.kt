/*
 * Suspends while collecting the view model's environments flow, passing each emission to a
 * receive-transfer effect collector built with the given state, the context and kind 1.
 */
package app.environments2

import android.content.Context
import com.gardato.qa.android.presentation.features.environments.EnvironmentsViewModel
import app.transfer.receive2.ReceiveTransferEffectCollector

class EnvironmentsCollector(
    private val viewModel: EnvironmentsViewModel,
    private val state: S.P1,
    private val context: Context,
) {
    suspend fun collectEnvironments() {
        viewModel.environmentsFlow.collect(
            ReceiveTransferEffectCollector(state, context, kind = 1),
        )
    }
}
