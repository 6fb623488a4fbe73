/*
 * Runs a login by building a flow that submits the email and password through PasswordSubmitFlow.
 * Any exception goes to SignupErrorHandler.handleLoginError, and results are collected by a
 * PasswordResultCollector built with 0.
 */
package app.sign.password

import com.gardato.android.presentation.features.sign.password.PasswordViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class PasswordLoginFlow(
    private val viewModel: PasswordViewModel,
    private val email: String,
    private val password: String,
) {
    suspend operator fun CoroutineScope.invoke() {
        val signupFlow =
            flow<Unit> { PasswordSubmitFlow(viewModel, email, password)(this) }
                .catch { SignupErrorHandler(viewModel).handleLoginError(it) }
        // Nothing runs until this collect call, and because catch emits nothing, an error ends
        // collection normally instead of rethrowing.
        signupFlow.collect(PasswordResultCollector(viewModel, 0))
    }
}
