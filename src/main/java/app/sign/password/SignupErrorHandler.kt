/*
 * Error handlers for the password-screen flows, called from their catch operators. Each one first
 * sets loading to false, then reports, posts or logs the error.
 */
package app.sign.password

import app.sign.password.model.LoginFailed
import com.gardato.android.presentation.features.sign.password.PasswordViewModel
import com.gardato.common.domain.exceptions.NetworkException

class SignupErrorHandler(private val viewModel: PasswordViewModel) {

    suspend fun handleLoginError(error: Throwable) {
        viewModel.setLoading(false)
        viewModel.errorReporter.report(error)
        viewModel.navEvent.post(LoginFailed)
    }

    suspend fun handleSignupError(error: Throwable) {
        viewModel.setLoading(false)
        viewModel.onSignupError(error)
        // For an error that is not a NetworkException, the safe call gives null, and toString()
        // then yields the string "null".
        viewModel.logSignupResult(null, false, (error as? NetworkException)?.statusCode.toString())
    }

    suspend fun handle(error: Throwable) {
        viewModel.setLoading(false)
        viewModel.onSignupError(error)
        viewModel.logForgotPasswordClicked((error as? NetworkException)?.statusCode.toString(), result = false)
    }

}
