package com.gardato.android.presentation.features.lock.keypad.identification

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.collections.CollectionsTask
import app.reporting.CrashReporter
import lock.identification.LockIdentificationValidator
import app.lock.identification2.IncidentResult
import app.lock.identification2.LockIdentificationUiState
import com.gardato.android.domain.features.lockers.models.LockControlMethodDomainModel
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class LockIdentificationViewModel(
    private val lockService: LockIdentificationValidator,
    private val bleRepository: CollectionsTask,
    private val dispatcher: CoroutineDispatcher,
    private val analytics: FirebaseAnalytics,
    private val crashReporter: CrashReporter,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    /**
     * Throws IllegalArgumentException during construction if "collection" is missing from the
     * saved state.
     */
    private val collection: CollectionUiModel = requireNotNull(savedStateHandle["collection"])
    private val uiState: MutableStateFlow<LockIdentificationUiState>
    val stateFlow: StateFlow<LockIdentificationUiState>
    private val eventChannel = Channel<IncidentResult>(capacity = Channel.BUFFERED)
    val eventFlow = eventChannel.receiveAsFlow()

    init {
        // Control letter is preferred; QR code is used when the control letter is not supported
        var method = LockControlMethodDomainModel.CONTROL_LETTER
        // [QR_CODE] gives QR_CODE. Both methods, or an empty list, keep CONTROL_LETTER.
        if (collection.lockControlMethods.contains(method).not() &&
            collection.lockControlMethods.contains(LockControlMethodDomainModel.QR_CODE)
        ) {
            method = LockControlMethodDomainModel.QR_CODE
        }
        // The input starts with the locker number as text, for example 42 becomes "42".
        // allowOpenWithQR is true whenever QR is supported, even if CONTROL_LETTER was chosen.
        uiState = MutableStateFlow(
            LockIdentificationUiState(
                method = method,
                inputText = collection.lockerNumber.toString(),
                isLoading = false,
                remainingAttempts = 0,
                hasError = false,
                eendedAttributes = false,
                allowOpenWithQR = collection.lockControlMethods.contains(LockControlMethodDomainModel.QR_CODE)
            )
        )
        // Both flows are vals without initializers, so they must be assigned here, after uiState.
        stateFlow = uiState.asStateFlow()
    }

    fun dispatchEvent(event: IncidentResult) {
        // Returns at once. The work runs in viewModelScope and is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch(dispatcher) {
            processState(event)
        }
    }

    fun setLoading(loading: Boolean) {
        // Every field except isLoading is kept from the current state.
        uiState.value = uiState.value.copy(isLoading = loading)
    }
}
