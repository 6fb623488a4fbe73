package com.gardato.android.presentation.features.password.verifyphone

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.SplashViewState
import app.crash.CrashReporter
import app.password.verifyphone.CollectCodeLambda
import app.password.verifyphone.ObserveVerifyPhoneLambda
import verification.PhoneCodeUseCase as PhoneCheckUseCase
import app.ui.verification.AccountEvent
import app.ui.verification.RequestNewCode
import app.ui.verification.VerificationError
import com.gardato.android.R
import com.gardato.common.domain.exceptions.NetworkException
import errors.ApiErrorCode
import kotlinx.coroutines.flow.update
import app.ui.verification.VerifyPhoneUiState
import com.gardato.android.presentation.features.password.models.SetupAccountInfoModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class VerifyPhoneViewModel(
    savedStateHandle: SavedStateHandle,
    internal val verifyPhoneUseCase: PhoneCheckUseCase,
    private val scope: CoroutineDispatcher,
    private val crashReporter: CrashReporter,
) : SplashViewState() {

    /**
     * Throws IllegalArgumentException while the view model is built if the "setupAccountInfoModel"
     * argument is missing.
     */
    internal val setupAccountInfo: SetupAccountInfoModel =
        requireNotNull(savedStateHandle.get<SetupAccountInfoModel>("setupAccountInfoModel"))

    /**
     * A null phone number becomes "". The code starts empty and invalid, with nothing loading.
     */
    internal val mutableState = MutableStateFlow(
        VerifyPhoneUiState(
            phone = setupAccountInfo.phoneNumber ?: "",
            code = "",
            isLoading = false,
            isValidCode = false
        )
    )

    val state = mutableState.asStateFlow()

    /**
     * BUFFERED means sends suspend only once the buffer is full. With receiveAsFlow, each event
     * reaches one collector only.
     */
    internal val eventChannel = Channel<Any>(Channel.BUFFERED)

    val events = eventChannel.receiveAsFlow()

    fun verifyPhone(event: AccountEvent) {
        // Runs on the injected dispatcher and is cancelled when the view model is cleared.
        viewModelScope.launch(scope) {
            CollectCodeLambda(this@VerifyPhoneViewModel, event)()
        }
    }

    /** The code as it is typed; it is complete with [CODE_LENGTH] digits. */
    fun onCodeChanged(code: String) {
        val digits = code.filter { it.isDigit() }.take(CODE_LENGTH)
        mutableState.update { it.copy(code = digits, isValidCode = digits.length == CODE_LENGTH) }
    }

    /** Checks the typed code; once it is accepted the screen goes on to the new password. */
    fun checkCode() {
        viewModelScope.launch(scope) {
            ObserveVerifyPhoneLambda(this@VerifyPhoneViewModel)()
        }
    }

    /** The user asks for another code: the screen opens the phone check that sends it. */
    fun requestNewCode() = verifyPhone(RequestNewCode(setupAccountInfo))

    /**
     * Tells the screen why the code was not checked; failures other than the server's answer are
     * reported to the crash reporter.
     */
    internal suspend fun errorHandler(error: Throwable) {
        val networkError = error as? NetworkException
        if (networkError == null) {
            crashReporter.recordException(error)
        }
        val messageRes = when (networkError?.cbCode) {
            ApiErrorCode.INVALID_VERIFICATION_CODE, ApiErrorCode.EXPIRED_VERIFICATION_CODE -> R.string.code_doesnt_match
            else -> R.string.shared_error_try_again
        }
        eventChannel.send(VerificationError(networkError?.apiMessage, messageRes))
    }

    companion object {
        /** The digits of the codes the SMS carry. */
        const val CODE_LENGTH = 6
    }


}
