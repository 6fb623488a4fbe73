/*
 * Picks the screen for the given variant: 0 shows the password check-phone screen, and any other
 * value shows the SMS check screen, both with the same arguments.
 */
package app.checkphone.ui

import androidx.compose.runtime.Composable
import app.ui.account.CheckPhoneAction
import app.ui.account.CheckPhoneUiState
import app.ui.components.MessageHost
import app.ui.screens2.PasswordCheckPhoneScreen
import app.ui.support.PhoneSmsCheckScreen

@Composable
fun CheckPhoneContentWrapper(
	variant: Int,
	state: CheckPhoneUiState,
	onAction: (CheckPhoneAction) -> Unit,
	host: MessageHost,
) {
	if (variant == 0) {
		PasswordCheckPhoneScreen(state, onAction, host)
	} else {
		PhoneSmsCheckScreen(state, onAction, host)
	}
}
