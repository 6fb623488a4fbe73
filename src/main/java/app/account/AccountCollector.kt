package app.account

import app.navigation.events.OnSignIn
import com.gardato.android.presentation.features.account.AccountFragmentViewModel
import kotlinx.coroutines.flow.FlowCollector
import user.presentation.OpenRequest

/**
 * Collects the account flows: kind 0 shows the loaded user's name, any other kind (the logout)
 * tells the fragment the user signed out.
 */
class AccountCollector(
    private val viewModel: AccountFragmentViewModel,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val userInfo = value as OpenRequest
                viewModel.uiState.value = viewModel.uiState.value.copy(userName = userInfo.name)
            }
            else -> viewModel.events.send(OnSignIn.instance)
        }
    }
}
