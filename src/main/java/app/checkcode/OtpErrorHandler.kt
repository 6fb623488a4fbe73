/*
 * Converts a failed code request or verification into a status event and logs it; the constructor
 * kind chooses which of the two branches runs.
 */
package app.checkcode

import com.gardato.android.presentation.features.sign.checkcode.CheckCodeViewModel
import com.gardato.common.domain.exceptions.NetworkException
import kotlinx.coroutines.flow.FlowCollector
import app.signup.SendStatusKind
import support.bundleOf

// Error handler for OTP operations: kind 0 handles requesting the code, any other kind handles verifying it
class OtpErrorHandler<T>(
    private val kind: Int,
    private val viewModel: CheckCodeViewModel
) : suspend (FlowCollector<T>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<T>, error: Throwable) {
        if (kind == 0) {
            val networkError = error as? NetworkException
            val errorCode = networkError?.cbCode
            // Maps the network error code's ordinal through the lookup table; a non-network error
            // leaves this null, so the when falls to SEND_ERROR, as does any value other than 1 or
            // 2.
            val signer = errorCode?.ordinal?.let { ApplicationModule.apiErrorCodeSwitchMap[it] }

            val status = when (signer) {
                1 -> SendStatusKind.CODE_ERROR
                2 -> SendStatusKind.LIMIT_EXCEEDED
                else -> SendStatusKind.SEND_ERROR
            }
            viewModel.events.send(status)

            val parameters = bundleOf(
                "phone" to viewModel.uiState.value.phoneNumber,
                "reason" to errorCode.toString()
            )
            // Logged for every request failure, whatever status was chosen; a null code makes the
            // reason the string "null".
            viewModel.analytics.logEvent("signup_otp_exceeded", parameters)
            viewModel.savedState.set(false, "code_asked")
        } else {
            val errorCode = (error as? NetworkException)?.cbCode
            // Only a mapped value of 1 means the limit was reached; every other failure,
            // non-network ones included, counts as a wrong code.
            val status = if (errorCode != null && VerifyErrorCodeMapping.apiErrorCodeSwitchMap[errorCode.ordinal] == 1)
                SendStatusKind.LIMIT_EXCEEDED
            else
                SendStatusKind.CODE_ERROR

            viewModel.events.send(status)
            viewModel.logOtpAttempt(errorCode.toString(), false)
        }
    }
}
