package app.account

import auth.signup.request.FetchParams
import com.gardato.android.presentation.features.account.AccountFragmentViewModel

/**
 * Requests the account data through the view model's repository.
 */
class AccountFlowLambda(private val viewModel: AccountFragmentViewModel) :
    suspend () -> Any? {

    /**
     * FetchParams is built with false on every call. The user info becomes the flow's value.
     */
    override suspend fun invoke(): Any? =
        viewModel.accountRepository.getUserInfo(FetchParams(false).forceFetch)
}
