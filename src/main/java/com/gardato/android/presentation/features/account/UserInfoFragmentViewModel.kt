/*
 * Loads a UserInfo from UserDataSource and publishes it through a read-only StateHolder that
 * UserInfoFragment observes. The mutable holder stays private, so only loadUserInfo posts values.
 */
package com.gardato.android.presentation.features.account

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import data.UserDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import state.CrashReporter
import state.MutableStateHolder
import state.StateHolder
import user.UserInfo

class UserInfoFragmentViewModel(
    private val dataSource: UserDataSource,
    private val ioDispatcher: CoroutineDispatcher,
    crashReporter: CrashReporter
) : BaseViewModel() {

    private val mutableUiState = MutableStateHolder<UserInfo>(crashReporter)

    val uiState: StateHolder<UserInfo> = mutableUiState

    fun loadUserInfo() {
        // Runs the fetch on the injected dispatcher inside viewModelScope, and postSuccess
        // delivers the result from that dispatcher's thread.
        viewModelScope.launch(ioDispatcher) {
            mutableUiState.postSuccess(dataSource.getUserInfo())
        }
    }
}
