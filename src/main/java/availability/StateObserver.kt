/*
 * Forwards an action event into the view model's event channel; send may suspend until the channel
 * accepts it.
 */
package availability

import com.gardato.auth.presentation.features.login.LoginViewModel
import app.ui.login.ActionEvent

suspend fun LoginViewModel.StateObserver(
    action: ActionEvent
) {
    eventChannel.send(action)
}
