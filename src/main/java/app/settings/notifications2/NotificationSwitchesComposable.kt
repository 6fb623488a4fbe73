/*
 * Composable called like a function that renders one notification switch through StateContent.
 * Index 0 shows uiModel.email, 1 shows uiModel.gardato, and any other index shows
 * uiModel.thirdParty, each with its own test tag. All three forward the new Boolean to the same
 * notificationPreference callback, which is not told which switch changed, so callers that need to
 * tell them apart pass a different callback to each instance.
 */
package app.settings.notifications2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.notifications.NotificationsUiModel
import app.ui.support.StateContent

// Shows one of the three notification switches, selected by switchIndex
private class NotificationSwitchesComposable(
    private val uiModel: NotificationsUiModel,
    private val notificationPreference: (Boolean) -> Unit,
    private val switchIndex: Int
) {

    @Composable
    operator fun invoke() {
        val modifier: Modifier
        when (switchIndex) {
            0 -> {
                modifier = Modifier.testTag("TestTagSwitchEmailNotifications")
                StateContent(
                    modifier,
                    uiModel.email,
                    { notificationPreference(it) }
                )
            }
            1 -> {
                modifier = Modifier.testTag("TestTagSwitchGardatoNotifications")
                StateContent(
                    modifier,
                    uiModel.gardato,
                    { notificationPreference(it) }
                )
            }
            else -> {
                // Every index other than 0 or 1, including negatives, falls through to the
                // third-party switch.
                modifier = Modifier.testTag("TestTagSwitchThirdPartyNotifications")
                StateContent(
                    modifier,
                    uiModel.thirdParty,
                    { notificationPreference(it) }
                )
            }
        }
    }
}
