/*
 * Hands the given UserInfoInput to the view model's event channel; send suspends while the channel
 * cannot accept it.
 */
package account.navigation

import account.state.UserInfoInput
import com.gardato.android.presentation.features.account.user.UserInfoViewModel

class UserInfoSaver(
    private val viewModel: UserInfoViewModel,
    private val input: UserInfoInput,
) {
    suspend fun save() {
        viewModel.eventChannel.send(input)
    }
}
