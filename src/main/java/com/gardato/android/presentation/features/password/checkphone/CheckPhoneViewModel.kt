package com.gardato.android.presentation.features.password.checkphone

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.SplashViewState
import com.gardato.android.presentation.features.password.models.SetupAccountInfoModel
import crash.CrashReporter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import phone.CountriesRepository
import app.ui.state.PhoneCheckUseCase
import phonecheck.CheckPhoneEvent
import app.ui.account.CheckPhoneUiState

internal class CheckPhoneViewModel(
  savedStateHandle: SavedStateHandle,
  private val repository: CountriesRepository,
  private val useCase: PhoneCheckUseCase,
  private val dispatcher: CoroutineDispatcher,
  private val crashReporter: CrashReporter,
) : SplashViewState<CheckPhoneUiState, Any>() {

  private val job = Td.b_2.d()

  /**
   * Public so the fragment can forward it to the next screen. A missing argument throws at
   * construction.
   */
  val setupAccountInfo: SetupAccountInfoModel =
    requireNotNull(savedStateHandle["setupAccountInfoModel"])

  private val _uiState = MutableStateFlow(
    CheckPhoneUiState(
      countries = null,
      phoneChecked = null,
      error = false,
    ),
  )
  override val uiState = _uiState.asStateFlow()
  private val _events = Channel<Any>(Channel.BUFFERED)
  override val eventFlow = _events.receiveAsFlow()

  init {
    // Countries load on the injected dispatcher and stay null in the state until then. Clearing
    // the ViewModel cancels the load through viewModelScope.
    viewModelScope.launch(dispatcher) {
      val countries = repository.getCountries()
      _uiState.update { it.copy(countries = countries) }
    }
  }

  private fun sendEvent(event: CheckPhoneEvent) {
    // Launching lets non-suspending callers emit. With a buffered channel the send normally
    // completes at once.
    viewModelScope.launch {
      _events.send(event)
    }
  }
}
