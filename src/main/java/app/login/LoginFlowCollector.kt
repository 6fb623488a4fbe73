/*
 * Collects the login view model's events into an AccountActionCollector built with the result and
 * cancel callbacks, and suspends while collection runs.
 */
package app.login

import R.AccountActionCollector
import com.gardato.auth.presentation.features.login.LoginViewModel

class LoginFlowCollector(
    private val viewModel: LoginViewModel,
    private val onResult: (Any?, Any?) -> Unit,
    private val onCancel: () -> Unit,

) {
    suspend fun collectEvents() {
        viewModel.eventFlow.collect(
            AccountActionCollector(
                15,
                onResult,
                onCancel
            )
        )
    }
}
