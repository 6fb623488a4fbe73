package com.gardato.android.presentation.features.sign.password

import app.account2.LoginSubmitAction
import app.account2.ReasonDispatcher
import analytics.AppComponent
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.gardato.android.presentation.features.sign.models.SignupUiModel
import com.gardato.common.domain.exceptions.NetworkException
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import crash.CrashReporter
import errors.ApiErrorCode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import app.ui.state.LoginUseCase
import password.ErrorMessage
import password.PasswordState
import reporting.ErrorReporter
import user.UserRecord

class PasswordViewModel(
    savedStateHandle: SavedStateHandle,
    private val signupApi: ReasonDispatcher,
    private val authRepository: LoginUseCase,
    private val sessionManager: LoginSubmitAction,
    private val facebookEventsLogger: AppEventsLogger,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val verificationService: CoroutineDispatcher,
    private val firebaseCrashlytics: CrashReporter,
    private val crashReporter: ErrorReporter,
) : ViewModel() {

    /**
     * Each value is null when its key ("data", "phone" or "code") was not put into the saved
     * state.
     */
    private val signupUiModel: SignupUiModel? = savedStateHandle.get<SignupUiModel>("data")
    private val phoneNumber: String? = savedStateHandle.get<String>("phone")
    private val verificationCode: String? = savedStateHandle.get<String>("code")

    /**
     * The back button is enabled only when signup data was passed in.
     */
    private val mutableUiState = MutableStateFlow(
        PasswordState(isBackButtonEnabled = signupUiModel != null)
    )
    val uiState = mutableUiState.asStateFlow()

    private val eventChannel = Channel<ErrorMessage>(Channel.BUFFERED)
    val eventFlow = eventChannel.receiveAsFlow()

    fun logSignupEvent(userRecord: UserRecord?, isSuccess: Boolean, reason: String?) {
        facebookEventsLogger.logEvent("fb_mobile_complete_registration")
        
        val params = if (signupUiModel != null) {
            bundleOf(
                "method" to "phone",
                "location" to signupUiModel.locationId.toString(),
                "phone" to signupUiModel.phoneNumber,
                "email" to (signupUiModel.email ?: "")
            ).also {
                // The campaign is added only when one is present.
                signupUiModel.campaign?.let { campaign ->
                    it.putString("campaign", campaign)
                }
            }
        } else {
            // Without signup data, the event carries only user_id, result and reason.
            bundleOf()
        }

        // The user id is set on analytics and crash reporting only when a record is given.
        if (userRecord != null) {
            val userId = userRecord.userId
            params.putString("user_id", userId.toString())
            firebaseAnalytics.setUserId(userId.toString())
            firebaseCrashlytics.setUserId(userId.toString())
        }
        params.putString("result", AppComponent.toResultString(isSuccess))
        // The reason may be null, for example on success.
        params.putString("reason", reason)
        
        firebaseAnalytics.logEvent("sign_up", params)
    }

    fun logForgotPasswordClicked(reason: String?, isSuccess: Boolean) {
        val params = bundleOf(
            "phone" to phoneNumber,
            *listOf("result" to AppComponent.toResultString(isSuccess)).toTypedArray(),
            "reason" to reason
        )
        firebaseAnalytics.logEvent("login_forgot_pass_clicked_next_button", params)
    }

    companion object {
        fun setLoading(viewModel: PasswordViewModel, isLoading: Boolean) {
            viewModel.mutableUiState.update { it.copy(isLoading = isLoading) }
        }

        fun onSignupError(viewModel: PasswordViewModel, throwable: Throwable) {
            viewModel.crashReporter.logException(throwable)
            // Any throwable that is not a NetworkException has no code and gets the default
            // message.
            val networkException = throwable as? NetworkException
            // Maps the API error code to a string resource id
            val errorMessageRes = when (networkException?.cbCode) {
                // Invalid and expired verification codes share one message.
                ApiErrorCode.INVALID_VERIFICATION_CODE, ApiErrorCode.EXPIRED_VERIFICATION_CODE -> 2132018059
                ApiErrorCode.USER_ALREADY_EXISTS -> 2132017891
                ApiErrorCode.INVALID_PASSWORD -> 2132018117
                else -> 2132017432
            }
            // trySend never suspends, so this runs outside a coroutine. Its result is not checked.
            viewModel.eventChannel.trySend(ErrorMessage(errorMessageRes))
        }
    }
}
