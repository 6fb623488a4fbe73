package com.gardato.android.presentation.features.returns.lock.keypad

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gardato.android.presentation.features.returns.lockers.model.LockerUiModel
import com.google.firebase.analytics.FirebaseAnalytics
import lock.session.KeypadOpeningSource as CountryRepository
import app.lock.events.ConfirmReturnPackage
import app.lock.events.Loading
import app.lock.events.Code
import app.lock.events.DismissConfirmReturnPackageDialog
import app.lock.events.NavigateAutoFix
import app.lock.events.NavigateBack
import app.lock.events.ReturnScreenState
import app.lock.events.TryAgain
import app.locker.BoxParams
import app.lock.events.LockNavigationEvent
import lock.identification.LockIdentificationValidator
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.locker.LockerActionHandler
import kotlinx.coroutines.CoroutineDispatcher as D_2
import lock.session.LockSessionDomainModel
import app.survey.SurveyLinkBuilder
import app.base.SplashViewState
import java.util.UUID

class SyriLioViewModel(
    private val repository: LockIdentificationValidator,
    private val lockService: CountryRepository,
    private val openBoxRepository: SurveyLinkBuilder,
    private val tracker: LockerActionHandler,
    private val analytics: FirebaseAnalytics,
    private val returnsRepository: D_2,
    savedStateHandle: SavedStateHandle
) : SplashViewState() {
    private val locker: LockerUiModel = requireNotNull(savedStateHandle["locker"])
    private val _state = MutableStateFlow<ReturnScreenState>(Loading.INSTANCE)
    private var lockSession: LockSessionDomainModel? = null

    val uiState = _state.asStateFlow()
    private val events = Channel<LockNavigationEvent>(Channel.BUFFERED)
    val eventFlow = events.receiveAsFlow()

    private suspend fun ensureLockSession() {
        if (lockSession == null) {
            val lockId = locker.lockId
            val openingToken = locker.openingToken

            // The test lock always gets the same fixed opening id
            val openingId = if (lockId == "ID_LOCK_TEST") {
                "XXX-XXX-XXX-XXX"
            } else {
                UUID.randomUUID().toString()
            }

            lockSession = LockSessionDomainModel(
                lockId = lockId,
                openingToken = openingToken,
                openingId = openingId
            )
        }
    }

    fun onOpenBoxClicked(flagGoToCloseBox: Boolean) {
        if (flagGoToCloseBox) {
            logEvent(
                "rtn_user_closing_clicked",
                "screen" to "KEYPAD".lowercase()
            )
        } else {
            logEvent("clicked_open_box")
        }
        emitAction(ConfirmReturnPackage.INSTANCE)
    }

    private fun logEvent(eventName: String, vararg params: Pair<String, Any>) {
        val allParams = mutableListOf<Pair<String, Any?>>(
            "expedition_id" to locker.returnId,
            "expedition_type" to "return",
            "box_code" to locker.boxCode,
            "lock_id" to locker.lockId
        )
        allParams.addAll(params)
        analytics.logEvent(eventName, bundleOf(*allParams.toTypedArray()))
    }

    private fun emitAction(action: LockNavigationEvent) {
        viewModelScope.launch {
            if (action != ConfirmReturnPackage.INSTANCE) {
                ensureLockSession()
            }
            events.send(action)
        }
    }

    /** The box being opened, with the token that opens it. */
    fun getLocker(): LockerUiModel = locker

    /**
     * Asks the server for the code that opens the box on its lock's keypad; a failure offers to
     * try again.
     */
    fun openLock() = viewModelScope.launch(returnsRepository) {
        _state.value = Loading.INSTANCE
        try {
            ensureLockSession()
            val session = requireNotNull(lockSession)
            _state.value = Code(lockService.openSession(session), locker.boxNumber)
        } catch (e: Exception) {
            _state.value = TryAgain(locker.boxNumber)
        }
    }

    /**
     * The parcel is in the box and the box is closed: the box's assignment is confirmed, which
     * ends the drop-off, and the screen goes back. A failure leaves the confirmation to be asked
     * again.
     */
    fun confirmReturn() = viewModelScope.launch(returnsRepository) {
        try {
            tracker.dispatch(BoxParams(locker.boxId))
            events.send(NavigateBack.INSTANCE)
        } catch (e: Exception) {
            events.send(DismissConfirmReturnPackageDialog.INSTANCE)
        }
    }

    /** The confirmation's dialog was closed without an answer. */
    fun dismissConfirmation() {
        logEvent("exp_confirmation_close_clicked")
        emitAction(DismissConfirmReturnPackageDialog.INSTANCE)
    }

    /** Something went wrong at the box, told from the code: the auto fix is opened. */
    fun onSomethingHappened() {
        logEvent("rtn_something_happened_btn")
        emitAction(NavigateAutoFix(locker))
    }

    /** The parcel is not in the box, answered to the confirmation: the auto fix is opened. */
    fun onNotInside() {
        logEvent("exp_confirmation_no_click")
        emitAction(NavigateAutoFix(locker))
    }
}
