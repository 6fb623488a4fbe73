/*
 * Runs one phone verification request per call and turns its outcome into UI state that
 * VerifyPhoneFragment observes. Each verifyPhone call launches a coroutine on the injected
 * dispatcher and wraps the repository call in a single-value flow. A true result becomes
 * VerificationSuccess, false a mismatch message, and a thrown error a blocked-user or generic
 * message, while loading changes are forwarded.
 */
package com.gardato.android.presentation.features.password

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.gardato.android.R
import com.gardato.common.domain.exceptions.NetworkException
import errors.ErrorType
import flows.collectResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch
import result.VerificationSuccess
import uistate.CrashReporter
import uistate.UiMessage
import uistate.UiStateHolder
import verification.VerificationRepository

class VerifyPhoneFragmentViewModel(
    private val repository: VerificationRepository,
    private val dispatcher: CoroutineDispatcher,
    crashReporter: CrashReporter,
) : BaseViewModel() {

    private val uiState = UiStateHolder<VerificationSuccess>(crashReporter)
    val exposedState: UiStateHolder<VerificationSuccess> = uiState

    fun verifyPhone(
        phoneNumber: String,
        verificationCode: String,
    ) {
        viewModelScope.launch(dispatcher) {
            suspend {
                repository.verify(
                    VerificationRepository.VerifyCodeRequest(
                        phoneNumber = phoneNumber,
                        code = verificationCode,
                        verify = true,
                    ),
                )
            }.asFlow().collectResult(
                {
                    // A true answer emits the number and code that were sent; false shows the
                    // mismatch message, after which the fragment re-enables its button.
                    if (it) {
                        uiState.emit(VerificationSuccess(phoneNumber, verificationCode))
                    } else {
                        uiState.showError(UiMessage.resource(resId = R.string.code_doesnt_match))
                    }
                },
                { throwable ->
                    uiState.showError(
                        UiMessage.resource(
                            resId = if ((throwable as? NetworkException)
                                    ?.errorType == ErrorType.USER_BLOCKED_EXCEPTION
                            ) {
                                R.string.user_blocked
                            } else {
                                R.string.error_happened
                            },
                        ),
                    )
                },
                { uiState.setLoading(it) },
            )
        }
    }
}
