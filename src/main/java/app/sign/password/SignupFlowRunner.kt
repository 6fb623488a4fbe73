/*
 * Runs signup: onStart shows loading, and SignupRequestFlow dispatches the request and emits its
 * result. Failures go to handleSignupError, and the result is collected by a
 * PasswordResultCollector built with 1.
 */
package app.sign.password

import com.gardato.android.presentation.features.sign.password.PasswordViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

class SignupFlowRunner(private val viewModel: PasswordViewModel) {

    suspend operator fun CoroutineScope.invoke() {
        val signupFlow = flow<Any> { SignupRequestFlow(viewModel)(this) }
            .onStart { ShowLoadingFlow(viewModel)(this) }
            .catch { SignupErrorHandler(viewModel).handleSignupError(it) }
        signupFlow.collect(PasswordResultCollector(viewModel, 1))
    }

}
