/*
 * Starts the lockers collection in viewModelScope. run returns once the work is launched, so it
 * outlives the caller's coroutine and is bound to the view model scope.
 */
package app.returns.lockers2

import androidx.lifecycle.viewModelScope
import app.returns.lockers.CollectLockersLambda
import com.gardato.android.presentation.features.returns.lockers.LockersViewModel
import kotlinx.coroutines.launch

internal class LockersRefreshTask(
    private val viewModel: LockersViewModel,
) {
    suspend fun run() {
        viewModel.viewModelScope.launch(viewModel.dispatcher, block = CollectLockersLambda(viewModel))
    }
}
