package com.gardato.auth.presentation.features.login

import base.DispatchersViewModel
import crash.CrashReporter
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ui.state.LoginUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import app.ui.login.LoginState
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
}
