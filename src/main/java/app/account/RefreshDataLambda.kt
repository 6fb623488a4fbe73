/*
 * Suspend action that runs sessionStore; it is the source of SyncAccountFlowLambda's refresh flow.
 */
package app.account

import com.gardato.android.presentation.features.account.AccountFragmentViewModel

class RefreshDataLambda(private val viewModel: AccountFragmentViewModel) :
    suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.sessionStore.execute()
    }
}
