package app.settings.notifications

import auth.signup.request.SignUpParams
import app.helpers.createCallbackFlow
import app.notifications.UiStatus
import com.gardato.android.presentation.features.account.settings.NotificationsViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

class ObserveNotificationChanges(private val viewModel: NotificationsViewModel, private val enabled: Boolean) {

    suspend operator fun invoke() {
        val flow = createCallbackFlow {
            viewModel.settingsUpdater.dispatch(SignUpParams(acceptsGardatoCommunications = enabled))
        }

        // The int 1 makes both the error handler and the sink target the gardato field.
        flow
            .onStart { ClearNotificationStateFlow(viewModel) }
            .catch { HandleNotificationError(viewModel, enabled, 1).handleError(this, it) }
            .collect(HomeSuspendSink(viewModel, enabled, 1))
    }

    /**
     * Marks gardato IDLE before the dispatch runs, so the old status is cleared first.
     */
    private suspend fun ClearNotificationStateFlow(viewModel: NotificationsViewModel) {
        viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(gardato = UiStatus.IDLE)
    }
}
