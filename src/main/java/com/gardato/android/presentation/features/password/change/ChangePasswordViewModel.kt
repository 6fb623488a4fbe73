/*
 * Holds the password-change state and a buffered channel of one-shot events, and hands the actual
 * change to changePasswordFlow, which receives this whole view model together with the new
 * password. The setup info that earlier steps filled in is read from the saved-state handle when
 * the view model is built. The state starts as ChangePasswordState(false).
 */
package com.gardato.android.presentation.features.password.change

import account.Account2Repository
import androidx.lifecycle.SavedStateHandle
import app.base.UiStateViewModel as SplashViewState
import changepassword.ChangePasswordState
import com.gardato.android.presentation.features.password.models.SetupAccountInfoModel
import app.changepassword.coroutines.changePasswordFlow
import app.crash.CrashReporter
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal class ChangePasswordViewModel(
  savedStateHandle: SavedStateHandle,
  internal val accountRepository: Account2Repository,
  private val dispatcher: CoroutineDispatcher,
  internal val crashReporter: CrashReporter,
) : SplashViewState<ChangePasswordState, Any>() {

  /**
   * requireNotNull throws IllegalArgumentException if the key is absent, so the view model cannot
   * be built without the setup info.
   */
  internal val setupAccountInfo: SetupAccountInfoModel =
    requireNotNull(savedStateHandle["setupAccountInfoModel"])

  internal val _uiState: MutableStateFlow<ChangePasswordState> =
    MutableStateFlow(
      ChangePasswordState(false),
    )
  override val uiState = _uiState.asStateFlow()

  /**
   * Sends do not suspend until the buffer fills, and receiveAsFlow gives each event to only one
   * collector.
   */
  internal val _events = Channel<Any>(Channel.BUFFERED)
  override val eventFlow = _events.receiveAsFlow()

  /**
   * Sets [password] as the account's new one, with the phone and the SMS code that the earlier
   * steps verified, on the dispatcher.
   */
  fun changePassword(password: String) {
    // Runs in viewModelScope, so it is cancelled when the view model is cleared. Each call
    // launches a new coroutine, so two quick calls run two changes at the same time.
    viewModelScope.launch(dispatcher) {
      changePasswordFlow(this@ChangePasswordViewModel, password)
    }
  }
}
