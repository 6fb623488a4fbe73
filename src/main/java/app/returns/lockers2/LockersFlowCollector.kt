/*
 * Collects the lockers view model's event flow with an EffectCollector that receives both boolean
 * states and the retry, success and error callbacks; run suspends until the flow completes or is
 * cancelled.
 */
package app.returns.lockers2

import app.ui.effects.EffectCollector
import com.gardato.android.presentation.features.returns.lockers.LockersViewModel
import state.BooleanState

internal class LockersFlowCollector(
    private val viewModel: LockersViewModel,
    private val state: BooleanState,
    private val onRetry: () -> Unit,
    private val onSuccess: (Any?) -> Unit,
    private val onError: (Any?) -> Unit,
    private val screen: BooleanState,
) {
    suspend fun run() {
        viewModel.eventFlow.collect(EffectCollector(state, onRetry, onSuccess, onError, screen))
    }
}
