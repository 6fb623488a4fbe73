/*
 * Drives the password step of two flows, picked by whether sign-up data was passed in saved state.
 * With sign-up data, it creates the account and then logs in with it. Without it, it sets a new
 * password through the phone and verification code. Typed text and the loading flag live in
 * `uiState`. Errors and the next screen go out through two buffered channels, each read as a flow.
 * Requests run in `viewModelScope` on the injected dispatcher, and companion helpers change the
 * state and send error messages.
 */
package com.gardato.android.presentation.features.sign.password

import app.account2.LoginSubmitAction
import accountdomain.AccountAction as ReasonDispatcher
import accountdomain.signUp
import analytics.AppComponent
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.gardato.android.presentation.features.sign.models.SignupUiModel
import com.gardato.common.domain.exceptions.NetworkException
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import app.crash.CrashReporter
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
import app.user.UserId as UserRecord
import androidx.lifecycle.viewModelScope
import app.account2.PhoneVerificationParams
import app.account2.SignUpParams
import app.sign.password.model.LoginFailed
import app.sign.password.model.PasswordNavigation
import app.sign.password.model.SignedIn
import app.ui.state.LoginCredentials
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

internal class PasswordViewModel(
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
     * The keys "data", "phone" and "code" are read once at construction. A non-null
     * `signupUiModel` selects the sign-up path, while phone and code are used only by
     * `resetPassword`.
     */
    private val signupUiModel: SignupUiModel? = savedStateHandle.get<SignupUiModel>("data")
    private val phoneNumber: String? = savedStateHandle.get<String>("phone")
    private val verificationCode: String? = savedStateHandle.get<String>("code")

    /**
     * `isSigningUp` is fixed here from the saved state and never changes afterwards.
     */
    private val mutableUiState = MutableStateFlow(
        PasswordState(isSigningUp = signupUiModel != null, password = null, isLoading = false)
    )
    val uiState = mutableUiState.asStateFlow()

    /**
     * Events sent while no one collects stay in the buffer, and `receiveAsFlow` hands each event
     * to only one collector.
     */
    private val eventChannel = Channel<ErrorMessage>(Channel.BUFFERED)
    val eventFlow = eventChannel.receiveAsFlow()

    /** Where the step leads once its request is done; buffered like the errors. */
    private val navigationChannel = Channel<PasswordNavigation>(Channel.BUFFERED)
    val navigationFlow: Flow<PasswordNavigation> = navigationChannel.receiveAsFlow()

    fun onPasswordChanged(password: String) {
        mutableUiState.update { it.copy(password = password) }
    }

    /**
     * Signing up, creates the account with the signup data and the typed password, then signs in
     * with it, the tokens stored; otherwise sets the password of the phone with its verification
     * code, which signs in too. An empty password does nothing.
     */
    fun onNextClicked() {
        // Null or "" returns before any coroutine is launched, so no request or loading state
        // happens.
        if (uiState.value.password.isNullOrEmpty()) {
            return
        }
        if (signupUiModel != null) {
            signUp(signupUiModel)
        } else {
            resetPassword()
        }
    }

    /**
     * The sign-up fails, with its message, when the API refuses it or a field of the signup data
     * is missing. Once the account exists a failed sign-in leads to the login instead.
     */
    private fun signUp(signupData: SignupUiModel) {
        // The loading flag is raised before the request, and every exit path below lowers it
        // again.
        viewModelScope.launch(verificationService) {
            setLoading(this@PasswordViewModel, true)
            // The typed password is taken from `uiState` at this moment and merged into a copy, so
            // `signupUiModel` itself keeps a null password.
            val data = signupData.copy(password = uiState.value.password)
            // A missing required field throws a NullPointerException inside this try. Because that
            // is not a `NetworkException`, `onSignupError` falls back to its default message for
            // it.
            val userRecord = try {
                signupApi.signUp(
                    SignUpParams(
                        phone = data.phoneNumber!!,
                        verificationCode = data.verificationCode!!,
                        email = data.email!!,
                        password = data.password!!,
                        fullName = data.fullName!!,
                        locationId = data.locationId,
                        acceptsTermsAndConditions = data.acceptsTermsAndConditions!!,
                        acceptsCommunications = data.acceptsCommunications!!,
                        acceptsThirdPartyCommunications = data.acceptsThirdPartyCommunications!!,
                        campaign = data.campaign,
                    )
                )
            } catch (cancellation: CancellationException) {
                // `CancellationException` is itself an `Exception`, so it must be caught first and
                // rethrown. Otherwise a cancelled scope would be reported and logged as a sign-up
                // failure.
                throw cancellation
            } catch (error: Exception) {
                setLoading(this@PasswordViewModel, false)
                onSignupError(this@PasswordViewModel, error)
                // The reason is the HTTP status of a `NetworkException`, turned into text.
                logSignupEvent(null, false, (error as? NetworkException)?.statusCode.toString())
                return@launch
            }
            // The account exists at this point, so the success event is logged even if the login
            // that follows fails.
            logSignupEvent(userRecord, true, null)
            // A login failure here is only reported to `crashReporter` and turned into the
            // `LoginFailed` destination. No error message is shown.
            val navigation = try {
                authRepository.execute(LoginCredentials(data.email, data.password))
                SignedIn
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (error: Exception) {
                crashReporter.logException(error)
                LoginFailed
            }
            // Loading is cleared before navigating. `send` suspends only if the buffer is full.
            setLoading(this@PasswordViewModel, false)
            navigationChannel.send(navigation)
        }
    }

    private fun resetPassword() {
        viewModelScope.launch(verificationService) {
            setLoading(this@PasswordViewModel, true)
            try {
                // Values absent from saved state, or a null password, are passed as empty strings.
                sessionManager.execute(
                    PhoneVerificationParams(
                        phone = phoneNumber ?: "",
                        code = verificationCode ?: "",
                        password = uiState.value.password ?: "",
                    )
                )
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (error: Exception) {
                setLoading(this@PasswordViewModel, false)
                onSignupError(this@PasswordViewModel, error)
                logForgotPasswordClicked((error as? NetworkException)?.statusCode.toString(), isSuccess = false)
                return@launch
            }
            // Only the success path reaches this point. It logs success, clears loading and then
            // navigates.
            logForgotPasswordClicked(null, isSuccess = true)
            setLoading(this@PasswordViewModel, false)
            navigationChannel.send(SignedIn)
        }
    }

    /**
     * Each call logs the Facebook registration event and a Firebase "sign_up" event. The bundle
     * holds the form fields in sign-up mode and is empty otherwise.
     */
    fun logSignupEvent(userRecord: UserRecord?, isSuccess: Boolean, reason: String?) {
        facebookEventsLogger.logEvent("fb_mobile_complete_registration")
        
        val params = if (signupUiModel != null) {
            bundleOf(
                "method" to "phone",
                "location" to signupUiModel.locationId.toString(),
                "phone" to signupUiModel.phoneNumber,
                "email" to (signupUiModel.email ?: "")
            ).also {
                // "campaign" is added only when it is non-null.
                signupUiModel.campaign?.let { campaign ->
                    it.putString("campaign", campaign)
                }
            }
        } else {
            bundleOf()
        }

        // A user record is passed only after a successful sign-up. It tags analytics and crash
        // reports with that user id from then on.
        if (userRecord != null) {
            val userId = userRecord.userId
            params.putString("user_id", userId.toString())
            firebaseAnalytics.setUserId(userId.toString())
            firebaseCrashlytics.setUserId(userId.toString())
        }
        params.putString("result", AppComponent.toResultString(isSuccess))
        // Success calls pass a null reason.
        params.putString("reason", reason)
        
        firebaseAnalytics.logEvent("sign_up", params)
    }

    fun logForgotPasswordClicked(reason: String?, isSuccess: Boolean) {
        // Spreading the one-element list adds the same "result" pair as passing it directly. The
        // bundle ends up with phone, result and reason.
        val params = bundleOf(
            "phone" to phoneNumber,
            *listOf("result" to AppComponent.toResultString(isSuccess)).toTypedArray(),
            "reason" to reason
        )
        firebaseAnalytics.logEvent("login_forgot_pass_clicked_next_button", params)
    }

    companion object {
        /**
         * `update` retries its lambda until its compare-and-set succeeds, so the other fields of
         * the state are kept.
         */
        fun setLoading(viewModel: PasswordViewModel, isLoading: Boolean) {
            viewModel.mutableUiState.update { it.copy(isLoading = isLoading) }
        }

        /**
         * Every failure is logged first. Only a `NetworkException` can pick a specific message,
         * and anything else gets the last branch.
         */
        fun onSignupError(viewModel: PasswordViewModel, throwable: Throwable) {
            viewModel.crashReporter.logException(throwable)
            val networkException = throwable as? NetworkException
            // Maps the API error code to a string resource id
            val errorMessageRes = when (networkException?.cbCode) {
                // Invalid and expired verification codes share the same message.
                ApiErrorCode.INVALID_VERIFICATION_CODE, ApiErrorCode.EXPIRED_VERIFICATION_CODE -> 2132018059
                ApiErrorCode.USER_ALREADY_EXISTS -> 2132017891
                ApiErrorCode.INVALID_PASSWORD -> 2132018117
                else -> 2132017432
            }
            // `trySend` does not suspend, so this can be called from any thread. If the buffer is
            // full, the message is dropped.
            viewModel.eventChannel.trySend(ErrorMessage(errorMessageRes))
        }
    }
}
