package com.gardato.android.presentation.features.password.checkphone

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.UiStateViewModel as SplashViewState
import com.gardato.android.presentation.features.password.models.SetupAccountInfoModel
import app.crash.CrashReporter
import com.gardato.android.R
import com.gardato.common.domain.exceptions.NetworkException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.gardato.auth.presentation.features.country.models.CountryUiModel
import com.google.i18n.phonenumbers.NumberParseException
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import app.country.CountryRepository as CountriesRepository
import verification.PhoneCodeUseCase as PhoneCheckUseCase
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
      // Without the countries the phone is still shown, with the country its prefix names.
      val countries = try {
        repository.getCountries()
      } catch (cancellation: CancellationException) {
        throw cancellation
      } catch (error: Exception) {
        _uiState.update { it.copy(error = true) }
        emptyList()
      }
      _uiState.update { it.copy(countries = countries) }
      showPhone(countries)
    }
  }

  /**
   * Shows the account's phone as its country's prefix and its national number. A phone that can't
   * be parsed is shown as it is stored, with no country.
   */
  private fun showPhone(countries: List<CountryUiModel>) {
    val phone = setupAccountInfo.phoneNumber ?: return
    try {
      val parsed = job.parse(phone, null)
      val regionCode = job.getRegionCodeForCountryCode(parsed.countryCode)
      val country = countries.firstOrNull { it.code.equals(regionCode, ignoreCase = true) }
        ?: CountryUiModel(Locale("", regionCode).displayCountry, regionCode, "+${parsed.countryCode}")
      _uiState.update { it.copy(phone = parsed.nationalNumber.toString(), country = country) }
    } catch (e: NumberParseException) {
      _uiState.update { it.copy(phone = phone) }
    }
  }

  /**
   * Sends a code by SMS to the account's phone, on the dispatcher. Once it is sent the screen goes
   * on to the code; a failure is told to the screen, and failures other than the server's answer
   * are reported to the crash reporter.
   */
  fun checkPhone() {
    viewModelScope.launch(dispatcher) {
      _uiState.update { it.copy(isLoading = true) }
      try {
        useCase.sendCode(setupAccountInfo.phoneNumber.orEmpty())
        _uiState.update { it.copy(isLoading = false, phoneChecked = true) }
      } catch (cancellation: CancellationException) {
        throw cancellation
      } catch (error: Exception) {
        val networkError = error as? NetworkException
        if (networkError == null) {
          crashReporter.recordException(error)
        }
        _uiState.update { it.copy(isLoading = false) }
        sendEvent(CheckPhoneEvent.ShowError(networkError?.apiMessage, R.string.shared_error_try_again))
      }
    }
  }

  /** The screen has gone on to the code, so coming back to it does not go on again. */
  fun onPhoneCheckHandled() {
    _uiState.update { it.copy(phoneChecked = null) }
  }

  private fun sendEvent(event: CheckPhoneEvent) {
    // Launching lets non-suspending callers emit. With a buffered channel the send normally
    // completes at once.
    viewModelScope.launch {
      _events.send(event)
    }
  }
}
