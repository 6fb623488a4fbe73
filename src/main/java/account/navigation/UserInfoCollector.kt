/*
 * Runs one user-info load as a flow: onStart calls the emitter before the loader's value is
 * produced, and each value goes to launchOnState.
 */
package account.navigation

import app.helpers.createCallbackFlow
import com.gardato.android.presentation.features.account.user.UserInfoViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

class UserInfoCollector(
    private val viewModel: UserInfoViewModel,
) {
    suspend fun collect() {
        createCallbackFlow {
            UserInfoLoader(viewModel).load()
        }
            .onStart {
                UserInfoEventEmitter(viewModel).emit(this)
            }
            .catch { viewModel.handleError(it) }
            .collect(viewModel::launchOnState)
    }
}
