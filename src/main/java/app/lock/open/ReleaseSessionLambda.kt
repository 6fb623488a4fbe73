/*
 * Suspend block that records a failure with the pickup repository and ignores the scope it
 * receives. Its body is identical to PrepareSessionLambda's.
 */
package app.lock.open

import com.gardato.android.presentation.features.lock.ble.open.OpenViewModel
import kotlinx.coroutines.CoroutineScope

internal class ReleaseSessionLambda(private val viewModel: OpenViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pickupRepository.recordFailure()
    }

}
