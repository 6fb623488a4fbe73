/*
 * Holds the Boolean result state that PhoneVerificationCodeFragment observes. The state is a
 * result LiveData that is given the crash reporter, and `state` exposes that same mutable object.
 */
package com.gardato.auth.presentation.phone.code

import base.BaseViewModel
import common.CrashReporter
import common.MutableResultLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import domain.PhoneVerificationUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

@HiltViewModel
class PhoneVerificationCodeFragmentViewModel @Inject constructor(
    private val useCase: PhoneVerificationUseCase,
    private val dispatcher: CoroutineDispatcher,
    crashReporter: CrashReporter,
) : BaseViewModel() {
    private val mutableState = MutableResultLiveData<Boolean>(crashReporter)
    val state = mutableState
}
