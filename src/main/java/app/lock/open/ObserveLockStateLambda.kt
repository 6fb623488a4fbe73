/*
 * Collects the BLE repository's connection states into an OpenEventCollector of kind 1, so each
 * state goes through its connection-state branch while this call stays suspended.
 */
package app.lock.open

import com.gardato.android.presentation.features.lock.ble.open.OpenViewModel
import kotlinx.coroutines.CoroutineScope

internal class ObserveLockStateLambda(private val viewModel: OpenViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.bleRepository.connectionStates.collect(OpenEventCollector(viewModel, 1))
    }
}
