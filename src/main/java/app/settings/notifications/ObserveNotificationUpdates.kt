/*
 * Saves the email-communications preference and tracks its progress in the email field of the UI
 * state. The field is reset to IDLE when collection starts, failures go to HandleNotificationError
 * with int 0, and emitted values go to HomeSuspendSink with the same int.
 */
package app.settings.notifications

import auth.signup.request.SignUpParams
import app.helpers.createCallbackFlow
import app.notifications.UiStatus
import com.gardato.android.presentation.features.account.settings.NotificationsViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

class ObserveNotificationUpdates(private val viewModel: NotificationsViewModel, private val enabled: Boolean) {

    suspend operator fun invoke() {
        val flow = createCallbackFlow {
            viewModel.settingsUpdater.dispatch(SignUpParams(acceptsEmailCommunications = enabled))
        }

        flow
            .onStart { ResetLoadingStateFlow(viewModel) }
            .catch { HandleNotificationError(viewModel, enabled, 0).handleError(this, it) }
            .collect(HomeSuspendSink(viewModel, enabled, 0))
    }

    private suspend fun ResetLoadingStateFlow(viewModel: NotificationsViewModel) {
        viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(email = UiStatus.IDLE)
    }
}
