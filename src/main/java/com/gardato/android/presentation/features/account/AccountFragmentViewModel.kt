/*
 * Holds the account screen's state, which starts at AccountState.INITIAL and is exposed read-only,
 * and a buffered channel of one-off events that AccountFragment collects. The injected dispatcher
 * is what the fragment runs the account load on.
 */
package com.gardato.android.presentation.features.account

import base.BaseViewModel
import app.navigation.events.AccountEvent
import app.navigation.events.AccountState
import app.account2.LogoutUseCase
import app.userinfo.UserInfoRepository as PreferenceWriter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class AccountFragmentViewModel(
    val accountRepository: PreferenceWriter,
    val sessionStore: LogoutUseCase,
    val navigator: CoroutineDispatcher
): BaseViewModel() {

    val uiState = MutableStateFlow(AccountState.INITIAL)
    val uiStateFlow = uiState.asStateFlow()

    val events = Channel<AccountEvent>(Channel.BUFFERED)
    val eventFlow = events.receiveAsFlow()
}
