/*
 * Resets the view model's UI status to Idle by writing back a copy of the current state, so every
 * other field keeps its value.
 */
package app.settings.notifications

import app.notifications.UiStatus
import com.gardato.android.presentation.features.account.settings.NotificationsViewModel
import kotlinx.coroutines.flow.FlowCollector

class NotificationsStateUpdater(private val viewModel: NotificationsViewModel) {
    suspend operator fun invoke(collector: FlowCollector<*>) {
        val uiState = viewModel.uiState
        uiState.value = uiState.value.copy(status = UiStatus.Idle)
    }
}
