/*
 * Sends the third-party-communications preference straight to the settings updater; exceptions
 * from the call reach the caller.
 */
package app.settings.notifications

import auth.signup.request.SignUpParams
import com.gardato.android.presentation.features.account.settings.NotificationsViewModel

class SaveNotificationChannel(private val viewModel: NotificationsViewModel, private val enabled: Boolean) {

    suspend operator fun invoke() {
        viewModel.settingsUpdater.dispatch(SignUpParams(acceptsThirdPartyCommunications = enabled))
    }
}
