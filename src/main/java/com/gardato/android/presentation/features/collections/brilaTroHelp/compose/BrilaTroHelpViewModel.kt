/*
 * Loads the user's phone number once, when the view model is created, and exposes it to the
 * screen. The fetch runs on the injected dispatcher. A successful result goes into the state flow.
 * A failure sends a one-off UnknownError event through a buffered channel. Both paths leave the
 * state disabled.
 */
package com.gardato.android.presentation.features.collections.brilaTroHelp.compose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import domain.GetUserPhoneUseCase

import iu.a_2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import noparcelshelp.BrilaTroHelpEvent
import noparcelshelp.BrilaTroHelpState

import preferences.PreferencesRepository

class BrilaTroHelpViewModel(
    private val repository: GetUserPhoneUseCase,
    private val preferencesRepository: PreferencesRepository,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Starts with an empty phone and the enabled flag true until the load finishes.
     */
    private val _state = MutableStateFlow(BrilaTroHelpState("", true))
    val state: StateFlow<BrilaTroHelpState> = _state.asStateFlow()

    /**
     * Buffered so trySend can queue an event before the screen collects; each event is received
     * once, unlike state.
     */
    private val _events = Channel<BrilaTroHelpEvent>(Channel.BUFFERED)
    val events: Flow<BrilaTroHelpEvent> = _events.receiveAsFlow()

    init {
        loadEmergencyPhone()
    }

    private fun loadEmergencyPhone() {
        viewModelScope.launch(ioDispatcher) {
            suspend { repository.execute() }.asFlow()
                .catch {
                    a_2.b.c()
                    _events.trySend(BrilaTroHelpEvent.UnknownError)
                    _state.update { it.copy(isEnabled = false) }
                }.collect { number: String ->
                    _state.update { it.copy(userPhone = number, isEnabled = false) }
                }
        }
    }
}
