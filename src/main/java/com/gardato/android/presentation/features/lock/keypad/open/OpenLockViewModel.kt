package com.gardato.android.presentation.features.lock.keypad.open

import Tf.w
import analytics.BackSource
import analytics.BackSourceReason
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import autofix.AutoFixOption
import app.base.SplashViewState
import com.gardato.android.domain.features.lockers.models.LockControlMethodDomainModel
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import com.google.firebase.analytics.FirebaseAnalytics
import common.collectionParameters
import gh.a
import jf.G0
import app.domain.OpeningReason
import app.openlock.LoadingState
import openlock.NavigateToAutoFix
import app.openlock.OpenLockEvent
import app.openlock.OpenLockUiState
import reporting.CrashReporter
import metrics.trace.D_2
import sa.i0
import ug.c
import ug.e0_2
import app.collections.CollectionTask
import app.collections.CollectionsTask
import app.collections.PreferenceReader

class OpenLockViewModel(
    savedStateHandle: SavedStateHandle,
    val lockUseCase: CollectionsTask,
    val collectionRepository: PreferenceReader,
    val controlRepository: CollectionsTask,
    val unlockRepository: CollectionsTask,
    val lockerRepository: CollectionsTask,
    val dispatcher: D_2,
    val analytics: FirebaseAnalytics,
    val crashReporter: CrashReporter,
    val lockerUseCase: CollectionsTask,
    val settings: CollectionTask
) : SplashViewState() {

    /**
     * A missing navigation argument throws IllegalArgumentException while the view model is being
     * built, before any state exists.
     */
    val collection = requireNotNull(savedStateHandle.get<CollectionUiModel>("collection"))
    val controlInfo = requireNotNull(savedStateHandle.get<String>("controlInfo"))
    val controlMethod = requireNotNull(savedStateHandle.get<LockControlMethodDomainModel>("controlMethod"))

    /**
     * Reported as code_retries, and raised once per retryOpening call.
     */
    var openingAttempts = 0
    var autoFixOption: AutoFixOption? = null
    var openingReason = OpeningReason.OPEN

    val _uiState = c(
        OpenLockUiState(
            boxNumber = collection.lockerNumber.toString(),
            collectionId = collection.id,
            tracking = collection.trackingId,
            carrier = collection.carrier?.name,
            offlineMode = false,
            loadingState = LoadingState.Loading,
            isActionEnabled = false,
            isDarkModeEnabled = false,
            bleAvailability = collection.bleAvailability,
            unsupportedMessage = 2132018027
        )
    )

    val uiState = e0_2(_uiState)

    val _eventChannel = a<OpenLockEvent>(-2)

    val events = _eventChannel.w()

    init {
        viewModelScope.i0(dispatcher) {
            // Offline mode copies bleAvailability and replaces the initial false once this runs.
            setOfflineMode(collection.bleAvailability)
        }
    }

    private fun setOfflineMode(offlineMode: Boolean) {
        _uiState.j(_uiState.value.copy(offlineMode = offlineMode))
    }

    fun onAutoFixRequested(forceAutoFix: Boolean) {
        // A forced request or a plain OPEN goes to auto-fix. Any other reason retries the opening
        // instead.
        if (openingReason == OpeningReason.OPEN || forceAutoFix) {
            trackEvent("clicked_autofix_from_open", BackSource.PACKAGE_NOT_PICK_UP)
            sendEvent(NavigateToAutoFix(collection))
        } else {
            retryOpening()
        }
    }

    /**
     * An empty string stands in for a missing auto-fix option, so no value is null.
     */
    fun analyticsParams(): Array<Pair<String, Any>> = arrayOf(
        "collectionId" to collection.id,
        "controlMethod" to controlMethod.name,
        "controlInfo" to controlInfo,
        "openingReason" to openingReason.name,
        "openingAttempts" to openingAttempts,
        "autoFixOption" to (autoFixOption?.name ?: "")
    )

    fun retryOpening() {
        viewModelScope.i0(dispatcher) {
            // The count rises before loading is shown, so later analytics include this attempt.
            openingAttempts++
            setLoadingState(LoadingState.Loading)
        }
    }

    fun trackEvent(eventName: String, navigation: BackSource) {
        // Opening reason by ordinal: 0 is OPEN, which reports the control method instead
        val reason = when (openingReason.ordinal) {
            0 -> when (controlMethod) {
                LockControlMethodDomainModel.QR -> BackSourceReason.CONTROL_QR
                LockControlMethodDomainModel.LETTER -> BackSourceReason.CONTROL_LETTER
                LockControlMethodDomainModel.UNKNOWN -> BackSourceReason.CONTROL_UNKNOWN
            }

            // This depends on the declaration order of OpeningReason. Reordering its constants
            // changes which reason is reported.
            1 -> BackSourceReason.DOOR_NOT_OPEN
            2 -> BackSourceReason.OPEN_DOOR_AGAIN
            else -> throw NoWhenBranchMatchedException()
        }
        // autofix is the option's toString when one is set, otherwise "false".
        val params = G0(
            "autofix" to (autoFixOption ?: false).toString(),
            "code_retries" to openingAttempts.toLong().toString(),
            "navigation" to navigation.toString().lowercase(),
            "reason" to reason.value
        )
        val builder = Fc.a_2()
        // Collection fields go into the same builder before the event is logged.
        collectionParameters(collection, params).invoke(builder)
        analytics.logEvent(eventName, builder.a)
    }

    fun sendEvent(event: OpenLockEvent) {
        viewModelScope.i0(dispatcher) {
            _eventChannel.send(event)
        }
    }

    fun setLoadingState(loadingState: LoadingState) {
        _uiState.j(_uiState.value.copy(loadingState = loadingState))
    }

}
