/*
 * Backs the login step for the phone passed in the saved-state arguments. Password typing updates
 * one state flow, and a next click runs the login use case on the injected dispatcher, then sends
 * LoggedIn or ShowError through a buffered channel. Failures are logged to Firebase Analytics with
 * result "ko"; errors that aren't a NetworkException also go to the crash reporter.
 * Forgot-password logs its own event and sends RecoverPassword with the phone.
 */
package com.gardato.android.presentation.features.sign.login

import app.login2.RecoverPassword
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.crash.CrashReporter
import app.login2.LoginEvent
import app.login2.LoginStateUiModel
import app.ui.state.LoginUseCase as AuthRepository
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import androidx.lifecycle.viewModelScope
import app.ui.state.LoginCredentials
import com.gardato.common.domain.exceptions.NetworkException
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

internal class LoginViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val authRepository: AuthRepository,
    private val analytics: FirebaseAnalytics,
    private val crashReporter: CrashReporter,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * The getter reads the arguments on each access; checkNotNull throws IllegalStateException
     * when "phone" is missing, which already happens while the initial state is built.
     */
    private val phone: String
        get() = checkNotNull(savedStateHandle.get<String>("phone"))

    val mutableState: MutableStateFlow<LoginStateUiModel> = MutableStateFlow(
        LoginStateUiModel(phone, null, false)
    )
    val state: StateFlow<LoginStateUiModel> = mutableState.asStateFlow()

    private val eventChannel: Channel<LoginEvent> = Channel(Channel.BUFFERED)
    val eventFlow: Flow<LoginEvent> = eventChannel.receiveAsFlow()

    private fun setLoading(enabled: Boolean) {
        mutableState.update { it.copy(isLoading = enabled) }
    }

    /**
     * Only failed logins are logged here, so the result is always "ko".
     */
    private fun logNextClicked(reason: String) {
        val bundle = bundleOf(
            "phone" to phone,
            "result" to RESULT_KO,
            "reason" to reason
        )
        analytics.logEvent("login_clicked_next_button", bundle)
    }

    fun onPasswordChanged(password: String) {
        mutableState.update { it.copy(password = password) }
    }

    /**
     * Logs in with the phone and the typed password on the dispatcher; the use case stores the
     * tokens. An empty password logs nothing in. The screen is told the outcome once the call ends;
     * failures are logged with their reason, and those other than the server's answer are reported
     * to the crash reporter.
     */
    fun onNextClicked() {
        val password = mutableState.value.password
        // A null or empty password returns at once, with no loading, no log and no event.
        if (password.isNullOrEmpty()) {
            return
        }
        viewModelScope.launch(dispatcher) {
            setLoading(true)
            val event = try {
                authRepository.execute(LoginCredentials(phone, password))
                LoginEvent.LoggedIn
            } catch (cancellation: CancellationException) {
                // Rethrown, so a cancelled login sends no event and isn't logged or reported.
                throw cancellation
            } catch (error: Exception) {
                val networkError = error as? NetworkException
                if (networkError == null) {
                    // Only errors that aren't network errors reach the crash reporter; server
                    // answers are logged to analytics alone.
                    crashReporter.recordException(error)
                }
                logNextClicked(networkError?.cbCode?.name ?: error.javaClass.simpleName)
                LoginEvent.ShowError(networkError?.apiMessage)
            }
            // Loading is cleared before the outcome is sent.
            setLoading(false)
            eventChannel.send(event)
        }
    }

    /** The user forgot the password: its recovery starts for the checked phone. */
    fun onForgotPasswordClicked() {
        analytics.logEvent("login_clicked_forgot_password_button", bundleOf("phone" to phone))
        // send can suspend, so the event goes out from a coroutine.
        viewModelScope.launch { eventChannel.send(RecoverPassword(phone)) }
    }

    companion object {
        private const val RESULT_KO = "ko"
    }
}
