package com.gardato.android.presentation.features.password.verifyphone

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.SplashViewState
import app.crash.CrashReporter
import app.password.verifyphone.collectCodeLambda
import app.ui.state.PhoneCheckUseCase
import app.ui.verification.AccountEvent
import app.ui.verification.VerifyPhoneUiState
import com.gardato.android.presentation.features.password.models.SetupAccountInfoModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class VerifyPhoneViewModel(
    savedStateHandle: SavedStateHandle,
    private val verifyPhoneUseCase: PhoneCheckUseCase,
    private val scope: CoroutineDispatcher,
    private val crashReporter: CrashReporter,
) : SplashViewState() {

    /**
     * Throws IllegalArgumentException while the view model is built if the "setupAccountInfoModel"
     * argument is missing.
     */
    private val setupAccountInfo: SetupAccountInfoModel =
        requireNotNull(savedStateHandle.get<SetupAccountInfoModel>("setupAccountInfoModel"))

    /**
     * A null phone number becomes "". The code starts empty, invalid and not insertable.
     */
    private val mutableState = MutableStateFlow(
        VerifyPhoneUiState(
            phone = setupAccountInfo.phoneNumber ?: "",
            verifyCode = "",
            isValidVerifyCode = false,
            canInsertVerifyCode = false
        )
    )

    val state = mutableState.asStateFlow()

    /**
     * BUFFERED means sends suspend only once the buffer is full. With receiveAsFlow, each event
     * reaches one collector only.
     */
    private val eventChannel = Channel<Any>(Channel.BUFFERED)

    val events = eventChannel.receiveAsFlow()

    fun verifyPhone(event: AccountEvent) {
        // Runs on the injected dispatcher and is cancelled when the view model is cleared.
        viewModelScope.launch(scope) {
            collectCodeLambda(mutableState, event::verifyPhone, eventChannel)
        }
    }


}
