package app.account

import com.gardato.android.presentation.features.account.AccountFragmentViewModel
import kotlinx.coroutines.CoroutineScope

/** Loads the user's info into the account screen's state. */
suspend fun CoroutineScope.loadAccountFlow(viewModel: AccountFragmentViewModel) =
    LoadAccountFlowLambda(viewModel).invoke(this)
