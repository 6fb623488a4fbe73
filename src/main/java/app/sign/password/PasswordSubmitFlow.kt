/*
 * Flow body for login: it awaits authRepository.login with the credentials, then emits Unit. If
 * login throws, the emit is skipped and the exception reaches the caller's catch.
 */
package app.sign.password

import app.ui.state.LoginCredentials
import com.gardato.android.presentation.features.sign.password.PasswordViewModel
import kotlinx.coroutines.flow.FlowCollector

class PasswordSubmitFlow(private val viewModel: PasswordViewModel, private val email: String, private val password: String) {

    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        viewModel.authRepository.login(LoginCredentials(email, password))
        collector.emit(Unit)
    }

}
