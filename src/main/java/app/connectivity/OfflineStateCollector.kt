/*
 * Feeds every event from viewModel.eventFlow to a ConfirmOpenBoxCollector built from onCollected
 * and the fixed value 2, suspending inside collect.
 */
package app.connectivity

import app.offline.ConfirmOpenBoxCollector
import com.gardato.android.presentation.features.offline.OfflineViewModel
import metrics.trace.J_2

internal class OfflineStateCollector(
    private val viewModel: OfflineViewModel,
    private val onCollected: () -> Unit
) {
    suspend fun collect(scope: J_2) {
        viewModel.eventFlow.collect(ConfirmOpenBoxCollector(onCollected, 2))
    }
}
