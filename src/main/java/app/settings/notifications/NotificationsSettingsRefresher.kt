/*
 * Reports success by sending ResultSuccess on the view model's event channel, suspending until the
 * channel takes it.
 */
package app.settings.notifications

import app.notifications.ResultSuccess
import com.gardato.android.presentation.features.account.settings.NotificationsViewModel
import kotlinx.coroutines.CoroutineScope

class NotificationsSettingsRefresher(private val viewModel: NotificationsViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.eventChannel.send(ResultSuccess)
    }
}
