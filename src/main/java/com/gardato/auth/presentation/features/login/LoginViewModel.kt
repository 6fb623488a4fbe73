package com.gardato.auth.presentation.features.login

import base.DispatchersViewModel
import app.crash.CrashReporter
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ui.state.LoginUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import app.ui.login.LoginState
import androidx.lifecycle.viewModelScope
import app.ui.login.LoginAction
import app.ui.login.LoginSubmitAction
import app.ui.login.PasswordUpdated
import app.ui.login.PhoneUpdated
import app.ui.state.LoginCredentials
import com.gardato.common.domain.exceptions.NetworkException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * ViewModel para la pantalla de Login.
 *
 * ## Responsabilidades
 * - Gestiona el estado de la pantalla Login
 * - Expone efectos de un solo uso a la UI
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    private val repository: LoginUseCase,
    private val dispatcher: CoroutineDispatcher,
    private val crashReporter: CrashReporter,
) : DispatchersViewModel() {
    /**
     * Mutable state flow para actualizaciones internas de estado.
     */
    private val _state = MutableStateFlow(LoginState("", "", false))

    /**
     * Immutable state flow expuesto al UI.
     */
    val state: StateFlow<LoginState> = _state.asStateFlow()

    /**
     * Canal de efectos de un solo uso hacia la UI.
     */
    private val _effect = Channel<LoginEffect>(Channel.BUFFERED)

    /**
     * receiveAsFlow consumes each LoginEffect once. If several collectors are active, each effect
     * reaches only one of them. Effects sent while no one collects stay buffered until the next
     * collector arrives.
     */
    val effect = _effect.receiveAsFlow()

    /**
     * Applies an action of the form: an edit changes its field, and the submit logs in on the
     * dispatcher.
     */
    fun onAction(action: LoginAction) {
        when (action) {
            is PhoneUpdated -> _state.update { it.copy(phone = action.phone) }
            is PasswordUpdated -> _state.update { it.copy(password = action.password) }
            LoginSubmitAction -> viewModelScope.launch(dispatcher) { login() }
        }
    }

    /**
     * Logs in with the phone and password of one state snapshot; the use case stores the tokens.
     * The screen is told the outcome once the call ends. Failures other than the server's answer
     * are reported to the crash reporter.
     */
    private suspend fun login() {
        val current = _state.value
        _state.update { it.copy(isLoading = true) }
        val effect = try {
            repository.execute(LoginCredentials(current.phone, current.password))
            LoginEffect.LoggedIn
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (error: Exception) {
            if (error !is NetworkException) {
                crashReporter.recordException(error)
            }
            LoginEffect.Error((error as? NetworkException)?.apiMessage)
        }
        _state.update { it.copy(isLoading = false) }
        _effect.send(effect)
    }
}
