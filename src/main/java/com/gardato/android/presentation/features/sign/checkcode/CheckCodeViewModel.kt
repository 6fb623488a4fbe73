package com.gardato.android.presentation.features.sign.checkcode

import analytics.analyticsBundle
import analytics.analyticsResult
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.gardato.android.presentation.features.sign.models.SignupUiModel
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import app.ui.state.PhoneCheckUseCase
import app.signup.CheckCodeState
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.signup.SendStatusKind
import app.signup.ValidatedState
import app.ui.state.UserStatus
import com.gardato.common.domain.exceptions.NetworkException
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

class CheckCodeViewModel(
    private val savedState: SavedStateHandle,
    private val sendOtpUseCase: PhoneCheckUseCase,
    private val verifyOtpUseCase: PhoneCheckUseCase,
    private val analytics: FirebaseAnalytics,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    private val signupData: SignupUiModel? = savedState["data"]
    private val codeAsked: Boolean? = savedState["code_asked"]
    /**
     * Starts at 1 and increases after each logged attempt, so the first attempt logs 1, the second
     * 2.
     */
    private var tries: Int = 1

    // The signup data's phone number takes precedence over the "phone" argument
    private val _state = MutableStateFlow(
        CheckCodeState(
            phoneNumber = signupData?.phoneNumber ?: savedState.get<String>("phone") ?: "",
            signingUp = signupData != null,
            code = "",
            loading = false,
            errorState = false
        )
    )

    val state: StateFlow<CheckCodeState> = _state.asStateFlow()
    /**
     * Buffered so one-off events sent before the UI collects are not lost.
     */
    private val events = Channel<Any>(Channel.BUFFERED)
    val eventFlow = events.receiveAsFlow()

    private fun setErrorState(errorState: Boolean) {
        _state.update { it.copy(errorState = errorState) }
    }

    private fun logOtpAttempt(reason: String?, result: Boolean) {
        // One state snapshot, so the event name and phone number come from the same state.
        val current = _state.value
        // signingUp is true only when signup data was passed, which selects the signup event over
        // the login one.
        val event = if (current.signingUp) "signup_otp_clicked_next_button" else "login_forgot_otp_clicked_next_button"
        val params = analyticsBundle(buildSignupData()).apply {
            putString("phone", current.phoneNumber)
            putInt("tries", tries++)
            putString("result", analyticsResult(result))
            putString("reason", reason)
        }
        analytics.logEvent(event, params)
    }

    private fun buildSignupData(): SignupUiModel {
        // Without signup data a default model is used; phone number and code always come from the
        // current state.
        val base = signupData ?: SignupUiModel()
        val current = _state.value
        return base.copy(phoneNumber = current.phoneNumber, verificationCode = current.code)
    }

    init {
        // A step restored after its code was sent doesn't send another.
        if (codeAsked != true) {
            requestCode()
        }
    }

    private fun setSending(sending: Boolean) {
        _state.update { it.copy(loading = sending) }
    }

    /** Keeps the digits typed, up to the code's length; typing clears the error shown. */
    fun onCodeChanged(code: String) {
        _state.update { it.copy(code = code.filter(Char::isDigit).take(CODE_LENGTH), errorState = false) }
    }

    /**
     * Sends the code by SMS to the state's phone, a sign-up's code when signing up. The saved
     * state remembers that it was sent; a failure is logged and told to the screen, and lets a
     * restored step ask again.
     */
    fun requestCode() {
        viewModelScope.launch(dispatcher) {
            setSending(true)
            val current = _state.value
            val status = try {
                sendOtpUseCase.execute(UserStatus(current.phoneNumber, current.signingUp))
                savedState["code_asked"] = true
                null
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (error: Exception) {
                val errorCode = (error as? NetworkException)?.cbCode
                analytics.logEvent(
                    "signup_otp_exceeded",
                    bundleOf("phone" to current.phoneNumber, "reason" to errorCode.toString()),
                )
                savedState["code_asked"] = false
                SendStatusKind.SEND_ERROR
            }
            setSending(false)
            status?.let { events.send(it) }
        }
    }

    /**
     * Checks the typed code with the users API. A matching code moves on with the signup data,
     * phone and code included; a wrong, expired or unsent code shows the code's error. Each attempt
     * is logged.
     */
    fun verifyCode() {
        if (_state.value.code.length < CODE_LENGTH) {
            return
        }
        viewModelScope.launch(dispatcher) {
            setSending(true)
            val current = _state.value
            val event = try {
                val valid = verifyOtpUseCase.checker.checkAccess(current.phoneNumber, current.code)
                logOtpAttempt(null, valid)
                if (valid) ValidatedState(buildSignupData()) else SendStatusKind.CODE_REJECTED
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (error: Exception) {
                val errorCode = (error as? NetworkException)?.cbCode
                logOtpAttempt(errorCode.toString(), false)
                SendStatusKind.CODE_ERROR
            }
            setErrorState(event !is ValidatedState)
            setSending(false)
            events.send(event)
        }
    }

    companion object {
        /** The digits of the codes the users API sends. */
        const val CODE_LENGTH = 6
    }

}
