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

    private fun logOtpAttempt(reason: String, result: Boolean) {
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
        return base.copy(phoneNumber = current.phoneNumber, code = current.code)
    }

}
