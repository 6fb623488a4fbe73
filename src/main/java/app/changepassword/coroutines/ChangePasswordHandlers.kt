package app.changepassword.coroutines

import changepassword.ChangePasswordEvent
import com.gardato.android.R
import com.gardato.android.presentation.features.password.change.ChangePasswordViewModel
import com.gardato.common.domain.exceptions.NetworkException
import errors.ApiErrorCode
import kotlinx.coroutines.flow.update

/** Clears the loading state once the request ends, whether it went through, failed or was cancelled. */
internal fun completeChangePassword(viewModel: ChangePasswordViewModel, cause: Throwable?) {
    viewModel._uiState.update { it.copy(isLoading = false) }
}

/**
 * Tells the screen why the password was not changed: a refused password or code has its own
 * message; failures other than the server's answer are reported to the crash reporter.
 */
internal suspend fun dispatchError(viewModel: ChangePasswordViewModel, error: Throwable) {
    val networkError = error as? NetworkException
    if (networkError == null) {
        viewModel.crashReporter.recordException(error)
    }
    val messageRes = when (networkError?.cbCode) {
        ApiErrorCode.INVALID_PASSWORD -> R.string.invalid_password
        ApiErrorCode.INVALID_VERIFICATION_CODE, ApiErrorCode.EXPIRED_VERIFICATION_CODE -> R.string.code_doesnt_match
        else -> R.string.shared_error_try_again
    }
    changePasswordUpdate(viewModel, ChangePasswordEvent.ShowError(networkError?.apiMessage, messageRes))
}

/** The request went through: the screen is told that the password is changed. */
internal suspend fun handleEvent(viewModel: ChangePasswordViewModel, event: Unit) {
    changePasswordUpdate(viewModel, ChangePasswordEvent.PasswordChanged)
}
