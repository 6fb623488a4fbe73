package com.gardato.android.presentation.features.lock.keypad.open

import kotlinx.coroutines.flow.receiveAsFlow as w
import app.source.BackSource
import analytics.BackSourceReason
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.autofix.AutoFixOption
import app.base.SplashViewState
import com.gardato.android.domain.features.lockers.models.LockControlMethodDomainModel
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import com.google.firebase.analytics.FirebaseAnalytics
import home.presentation.mappers.collectionToBundle
import kotlinx.coroutines.channels.Channel as a
import kotlin.collections.mapOf as G0
import app.domain.OpeningReason
import app.openlock.LoadingState
import app.openlock.MaxCodesReachedState
import app.openlock.OpenConnectionErrorState
import app.openlock.ShowCodeState
import app.openlock.TryAgainState
import app.openlock.TutorialBeepsState
import app.collections.OpenLockWithRetryParams
import com.gardato.android.domain.features.collections.exceptions.CollectionMaxReopensReachedException
import com.gardato.android.domain.features.collections.exceptions.CollectionMaxRetriesReachedException
import java.net.SocketTimeoutException
import app.openlock.AutoFixState as NavigateToAutoFix
import app.openlock.OpenLockEvent
import app.openlock.OnBoardingState
import app.openlock.OpenLockUiState
import app.crash.CrashReporter
import kotlinx.coroutines.CoroutineDispatcher as D_2
import kotlinx.coroutines.launch as i0
import kotlinx.coroutines.flow.MutableStateFlow as c
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.CancellationException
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
            trackingId = collection.trackingId,
            carrierName = collection.carrier?.name,
            shouldPromoteBle = false,
            codeStatus = LoadingState.instance,
            isLoading = false,
            isMaxCodesReached = false,
            bleSupport = collection.bleAvailability,
            fixProblemButtonLabel = 2132018027
        )
    )

    val uiState = _uiState.asStateFlow()

    val _eventChannel = a<OpenLockEvent>(-2)

    val events = _eventChannel.w()

    init {
        retryOpening()
        viewModelScope.i0(dispatcher) {
            // Offline mode copies bleAvailability and replaces the initial false once this runs.
            setOfflineMode(collection.bleAvailability)
        }
        viewModelScope.i0(dispatcher) {
            // Until the user has gone through the keypad's onboarding sheet, it shows over the code.
            if (collectionRepository.readPreference() == false) _eventChannel.send(OnBoardingState.instance)
        }
    }

    private fun setOfflineMode(offlineMode: Boolean) {
        _uiState.value = _uiState.value.copy(shouldPromoteBle = offlineMode)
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
            setLoadingState(LoadingState.instance)
            openLock()
        }
    }

    fun trackEvent(eventName: String, navigation: BackSource) {
        // Opening reason by ordinal: 0 is OPEN, which reports the control method instead
        val reason = when (openingReason.ordinal) {
            0 -> when (controlMethod) {
                LockControlMethodDomainModel.QR_CODE -> BackSourceReason.CONTROL_QR
                LockControlMethodDomainModel.CONTROL_LETTER -> BackSourceReason.CONTROL_LETTER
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
        // Collection fields go into the same bundle before the event is logged.
        analytics.logEvent(eventName, collection.collectionToBundle(params))
    }

    fun sendEvent(event: OpenLockEvent) {
        viewModelScope.i0(dispatcher) {
            _eventChannel.send(event)
        }
    }

    fun setLoadingState(loadingState: app.openlock.CodeStatus) {
        _uiState.value = _uiState.value.copy(codeStatus = loadingState)
    }

    /**
     * Asks the server for the box's code: the first opening with the method and information that
     * identified the lock, or a new code for the opening's reason (a retry, or a reopening for a
     * stuck package). A reached limit of codes or reopenings leaves the try-again state with no
     * more codes; a timeout also says the connection failed.
     */
    suspend fun openLock() {
        try {
            val code = lockUseCase.dispatch(
                OpenLockWithRetryParams(collection.id, controlMethod, controlInfo, openingAttempts, openingReason)
            ) as String
            setLoadingState(ShowCodeState(code))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            val maxReached = e is CollectionMaxReopensReachedException || e is CollectionMaxRetriesReachedException
            _uiState.value = _uiState.value.copy(codeStatus = TryAgainState.instance, isMaxCodesReached = _uiState.value.isMaxCodesReached || maxReached)
            if (maxReached) _eventChannel.send(MaxCodesReachedState.instance)
            if (e is SocketTimeoutException) _eventChannel.send(OpenConnectionErrorState.instance)
            crashReporter.recordException(e)
        }
    }

    /**
     * The auto fix's answer: kept for the analytics; a failed code also asks for the keypad's beeps
     * tutorial. Either answer, at the first attempt of an opening, turns it into a retry and asks for
     * a new code; at any other point the screen stays on its try again.
     */
    fun onAutoFixResult(option: AutoFixOption) {
        autoFixOption = option
        if (option == AutoFixOption.OPEN_CODE_FAILED) sendEvent(TutorialBeepsState.instance)
        if (option.ordinal > 1) return
        if (openingReason != OpeningReason.OPEN || openingAttempts != 1) {
            crashReporter.recordException(IllegalStateException("Only can start auto fix from OPEN state at first attempt"))
            setLoadingState(TryAgainState.instance)
        } else {
            reopen(OpeningReason.RETRY)
        }
    }

    /** The user asks for another code because the door did not open (RETRY) or the package is stuck (REOPEN). */
    fun reopen(reason: OpeningReason) {
        openingReason = reason
        retryOpening()
    }

}
