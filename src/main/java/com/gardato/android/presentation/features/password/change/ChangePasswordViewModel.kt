package com.gardato.android.presentation.features.password.change

import account.Account2Repository
import androidx.lifecycle.SavedStateHandle
import app.base.SplashViewState
import changepassword.ChangePasswordState
import com.gardato.android.presentation.features.password.models.SetupAccountInfoModel
import crash.CrashReporter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

internal class ChangePasswordViewModel(
  savedStateHandle: SavedStateHandle,
  private val accountRepository: Account2Repository,
  private val dispatcher: CoroutineDispatcher,
  private val crashReporter: CrashReporter,
) : SplashViewState<ChangePasswordState, Any>() {

  /**
   * requireNotNull throws at construction if the saved state has no "setupAccountInfoModel", so
   * this screen must always be opened with that argument.
   */
  private val setupAccountInfo: SetupAccountInfoModel =
    requireNotNull(savedStateHandle["setupAccountInfoModel"])

  private val _uiState: MutableStateFlow<ChangePasswordState> =
    MutableStateFlow(
      ChangePasswordState(false),
    )
  override val uiState = _uiState.asStateFlow()

  /**
   * The buffered channel holds events sent before the UI starts collecting. receiveAsFlow hands
   * each event to only one collector.
   */
  private val _events = Channel<Any>(Channel.BUFFERED)
  override val eventFlow = _events.receiveAsFlow()
}
