/*
 * Runs from the collector's onStart, so it acts before the load begins, handing UserInfoState.Idle
 * to the view model's uiStateFlow through j.
 */
package account.navigation

import account.state.UserInfoState
import app.navigation.events.UserInfoUiModel
import com.gardato.android.presentation.features.account.user.UserInfoViewModel
import kotlinx.coroutines.flow.FlowCollector

class UserInfoEventEmitter(
    private val viewModel: UserInfoViewModel,
) {
    suspend fun emit(stateCollector: FlowCollector<UserInfoUiModel>) {
        viewModel.uiStateFlow.j(UserInfoState.Idle)
    }
}
