/*
 * Drives the lock identification screen: it picks the starting control method from the collection,
 * keeps screen state in a StateFlow and sends one-shot results through a buffered channel.
 * Identification runs on the given dispatcher. If the submit step returns, an
 * IdentificationSuccess goes to processState; if it throws, the error count rises and the failure
 * is recorded. The helper classes that submit, set loading and process results each receive the
 * view model itself.
 */
package com.gardato.android.presentation.features.lock.keypad.identification

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.collections.CollectionsTask
import app.crash.CrashReporter
import lock.identification.LockIdentificationValidator
import app.lock.identification2.IncidentResult
import app.lock.identification2.IdentificationSuccess
import app.lock.identification2.IdentifyLock
import app.lock.identification2.IncidentAction
import app.lock.identification2.TryOtherMethod
import app.lock.identification.ProcessStateLambda
import app.lock.identification.SetLoadingLambda
import app.lock.identification.SubmitIdentificationLambda
import crash.createParametrizedException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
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
    val lockService: LockIdentificationValidator,
    private val bleRepository: CollectionsTask,
    private val dispatcher: CoroutineDispatcher,
    private val analytics: FirebaseAnalytics,
    private val crashReporter: CrashReporter,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    private val collection: CollectionUiModel = requireNotNull(savedStateHandle["collection"])
    private val uiState: MutableStateFlow<LockIdentificationUiState>
    val stateFlow: StateFlow<LockIdentificationUiState>
    private val eventChannel = Channel<IncidentResult>(capacity = Channel.BUFFERED)
    val eventFlow = eventChannel.receiveAsFlow()

    init {
        // Control letter is preferred; QR code is used when the control letter is not supported
        var method = LockControlMethodDomainModel.CONTROL_LETTER
        // Example: methods [QR_CODE] start on QR_CODE; an empty list keeps CONTROL_LETTER, because
        // the switch needs QR_CODE to be present.
        if (collection.lockControlMethods.contains(method).not() &&
            collection.lockControlMethods.contains(LockControlMethodDomainModel.QR_CODE)
        ) {
            method = LockControlMethodDomainModel.QR_CODE
        }
        // allowOpenWithQR depends only on QR_CODE being listed, whatever method was chosen above.
        uiState = MutableStateFlow(
            LockIdentificationUiState(
                method = method,
                boxNumber = collection.lockerNumber.toString(),
                isLoading = false,
                errors = 0,
                showError = false,
                allowCreateIncidents = false,
                allowOpenWithQR = collection.lockControlMethods.contains(LockControlMethodDomainModel.QR_CODE)
            )
        )
        stateFlow = uiState.asStateFlow()
    }

    fun dispatchEvent(event: IncidentResult) {
        viewModelScope.launch(dispatcher) {
            processState(event)
        }
    }

    fun setLoading(loading: Boolean) {
        uiState.value = uiState.value.copy(isLoading = loading)
    }

    /**
     * Returns the mutable flow itself, so holders of the view model can change the state directly.
     */
    fun getUiState(): MutableStateFlow<LockIdentificationUiState> = uiState

    fun getCollection(): CollectionUiModel = collection

    fun getCrashReporter(): CrashReporter = crashReporter

    fun getEventChannel(): Channel<IncidentResult> = eventChannel

    /**
     * Builds a ProcessStateLambda for this view model and event, then runs it with viewModelScope.
     */
    private suspend fun processState(event: IncidentResult) = ProcessStateLambda(this, event)(viewModelScope)

    /**
     * The screen's actions: IdentifyLock checks what was entered against the lock with the current
     * method and, when it matches, reports IdentificationSuccess; TryOtherMethod switches the
     * method. A failed check counts an error and shows it; from the third one on, incidents may be
     * created.
     */
    fun onAction(action: IncidentAction) {
        // TryOtherMethod hides the error but keeps the error count, so earlier failures still
        // count toward allowing incidents.
        when (action) {
            is IdentifyLock -> viewModelScope.launch(dispatcher) { identify(uiState.value.method, action.info) }
            is TryOtherMethod -> uiState.value = uiState.value.copy(method = action.method, showError = false)
        }
    }

    /**
     * Loading is set before the submit runs and cleared on completion, whether the submit returned
     * or threw.
     */
    private suspend fun identify(controlMethod: LockControlMethodDomainModel, controlInfo: String) {
        // catch sits upstream of collect, so it handles failures from the submit and loading
        // steps, but an exception thrown by processState inside collect is not caught here; the
        // value the submit returns is not used.
        flow { emit(SubmitIdentificationLambda(this@LockIdentificationViewModel, controlMethod, controlInfo)()) }
            .onStart { SetLoadingLambda(this@LockIdentificationViewModel)(this) }
            .onCompletion { setLoading(false) }
            .catch { e ->
                val state = uiState.value
                // allowCreateIncidents uses the count from before this failure: with 0 or 1
                // previous errors it stays false; with 2, the count becomes 3 and it turns true.
                uiState.value = state.copy(errors = state.errors + 1, showError = true, allowCreateIncidents = state.errors >= 2)
                // Records the exception with the lock id, the control method and the entered text
                // as parameters.
                crashReporter.recordException(
                    e.createParametrizedException(
                        Pair("lockId", collection.lockId),
                        Pair("controlMethod", controlMethod),
                        Pair("controlInfo", controlInfo),
                    )
                )
            }
            .collect { processState(IdentificationSuccess(controlInfo, controlMethod, collection)) }
    }
}
