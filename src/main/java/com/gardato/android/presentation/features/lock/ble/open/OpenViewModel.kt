/*
 * Drives the BLE opening of a lock for one collection taken from saved state. UI events enter
 * through onAction, which updates a single OpenState flow holding the opening status and an
 * optional bottom sheet, logs analytics, starts repository work or emits one-shot navigation
 * events on a buffered channel. startCollection owns the opening attempt: it builds a fresh scope,
 * mirrors the repository's status and error flows into the state, and launches the open call,
 * cancelling whatever attempt ran before. The stuck-package tutorial is a step counter that
 * ShowHowOpenWhenStuck advances and OnDismissStuckTutorial resets.
 */
package com.gardato.android.presentation.features.lock.ble.open

import analytics.toAnalyticsBundle
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.SplashViewState
import app.collections.CollectionsTask
import lockopen.openChat
import lockopen.openWithKeypad
import lockopen.KeypadSurvey as SurveyUrlBuilder
import lockopen.OpenLockUseCase as LockoutManager
import app.collections.PreferenceWriter as RetryHandler
import app.stuck.BaseState
import app.stuck.ConfirmCollection.instance as ConfirmCollection
import app.stuck.SplashFlowAction as Event
import app.stuck.Initializing.instance as Initializing
import app.stuck.NavigateToAutoFix.instance as NavigateToAutoFix
import app.stuck.NavigateToBack
import app.stuck.NavigateToReview
import app.stuck.OnDismissBottomSheet.instance as OnDismissBottomSheet
import app.stuck.OnDismissStuckTutorial.instance as OnDismissStuckTutorial
import app.stuck.OnInit.instance as OnInit
import app.stuck.OnNoNeedToReopen.instance as OnNoNeedToReopen
import app.stuck.OnOpenChat.instance as OnOpenChat
import app.stuck.OnOpenWithKeypad
import app.stuck.OnOpenWithKeypadSurveyClosed.instance as OnOpenWithKeypadSurveyClosed
import app.stuck.OnOpenWithKeypadSurveyCompleted
import app.stuck.OnPermissionsDenied.instance as OnPermissionsDenied
import app.stuck.OnReopen.instance as OnReopen
import app.stuck.OnRetry.instance as OnRetry
import app.stuck.OpenNavigationEvent
import app.stuck.OpenState
import app.stuck.ScreenState
import app.stuck.ShowHowOpenWhenStuck.instance as ShowHowOpenWhenStuck
import app.stuck.Stuck.instance as Stuck
import app.stuck.StuckPackageTutorial1.instance as StuckPackageTutorial1
import app.stuck.StuckPackageTutorial2.instance as StuckPackageTutorial2
import androidx.core.os.bundleOf
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OpenViewModel(
    private val bleRepository: LockoutManager,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val collectionRepository: CollectionsTask,
    private val pickupRepository: RetryHandler,
    private val keypadRepository: SurveyUrlBuilder,
    private val ioDispatcher: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle
) : SplashViewState() {

    /**
     * Scope of the current opening attempt; it is cancelled before being replaced on every start,
     * and again in onCleared.
     */
    private var collectionJob: CoroutineScope? = null

    val collection: CollectionUiModel = requireNotNull(savedStateHandle.get<CollectionUiModel>("collection"))

    private val _state = MutableStateFlow(
        value = OpenState(
            openingStatus = Initializing,
            bottomSheet = null,
            showTipHowOpen = false
        )
    )

    /**
     * Position in the stuck tutorial: 0 before it starts, 1 and 2 for its two pages.
     */
    private var step: Int = 0

    val stateFlow = _state.asStateFlow()

    /**
     * Buffered so that navigate's send does not suspend while nobody collects; receiveAsFlow hands
     * each event to a single collector, once.
     */
    private val _navigation = Channel<OpenNavigationEvent>(Channel.BUFFERED)

    val navigationFlow = _navigation.receiveAsFlow()

    private fun trackEvent(
        name: String
    ) = logEvent(
        name = name,
        bundle = bundleOf()
    )

    fun onAction(event: Event) {
        when (event) {
            OnInit -> startCollection()

            NavigateToAutoFix -> {
                val bundle = bundleOf(
                    "navigation" to "BLE".lowercase()
                )
                logEvent("collection_finish_problem", bundle)
                navigate(OpenNavigationEvent.NAVIGATE_TO_NOT_PICKUP)
            }

            is NavigateToBack -> {
                // Back is ignored while a sheet is showing; only when no sheet is showing does it
                // log the cancel and leave.
                if (_state.value.bottomSheet == null) {
                    logEvent(
                        "user_closed_ble_pickup",
                        bundleOf("state" to "connection")
                    )
                    navigate(OpenNavigationEvent.NAVIGATE_BACK)
                    trackEvent("collection_process_user_cancel")
                }
            }

            is NavigateToReview -> {
                val bundle = bundleOf(
                    "navigation" to "BLE".lowercase()
                )
                logEvent("collection_finish_success", bundle)
                navigate(OpenNavigationEvent.NAVIGATE_TO_REVIEW)
            }

            OnDismissBottomSheet -> {
                updateError(null)
            }

            is OnOpenWithKeypad -> {
                viewModelScope.launch(ioDispatcher) {
                    keypadRepository.sendSurvey(event.urlSurvey, event.appVersion)
                }
            }

            // The keypad call runs in viewModelScope while the navigation is sent at once, without
            // waiting for it; onTypeformSent repeats this same pair.
            OnOpenWithKeypadSurveyClosed -> {
                viewModelScope.launch {
                    pickupRepository.openWithKeypad(collection)
                }
                navigate(OpenNavigationEvent.NAVIGATE_TO_KEYPAD)
            }

            OnRetry -> {
                startCollection()
            }

            OnDismissStuckTutorial -> {
                step = 0
                updateStatus(Initializing)
                updateError(Stuck)
            }

            ShowHowOpenWhenStuck -> {
                updateError(null)
                // Example: from 0, the first tap shows page 1 and the second shows page 2. A third
                // tap raises step to 3 and returns with the sheet cleared but the status
                // unchanged, until OnDismissStuckTutorial sets step back to 0.
                step++
                val state = when (step) {
                    1 -> StuckPackageTutorial1
                    2 -> StuckPackageTutorial2
                    else -> return
                }
                updateStatus(state)
            }

            OnOpenChat -> {
                viewModelScope.launch(ioDispatcher) {
                    collectionRepository.openChat(collection)
                }
            }

            OnNoNeedToReopen -> {
                trackEvent("open_lock_error_finish_button_tapped")
                updateError(null)
                updateStatus(
                    status = ConfirmCollection
                )
            }

            OnReopen -> {
                trackEvent("open_lock_error_retry_button_tapped")
                startCollection()
            }

            is OnOpenWithKeypadSurveyCompleted -> {
                @Suppress("UNCHECKED_CAST")
                onTypeformSent(event.params as Map<String, Any?>)
            }

            OnPermissionsDenied -> {
                navigate(OpenNavigationEvent.NAVIGATE_TO_PERMISSIONS)
            }
        }
    }

    private fun onTypeformSent(map: Map<String, Any?>) {
        // A missing option is logged with a null value.
        val type = map["option"] as String?
        val bundle = bundleOf("option" to type)
        logEvent("open_lock_keypad_typeform_sent", bundle)
        viewModelScope.launch {
            pickupRepository.openWithKeypad(collection)
        }
        navigate(OpenNavigationEvent.NAVIGATE_TO_KEYPAD)
    }

    /**
     * Cancels any previous opening attempt and starts a new one
     * for the collection in a fresh scope
     */
    private fun startCollection() {
        runCatching { collectionJob?.cancel() }
        // SupervisorJob() has no parent and replaces viewModelScope's job in this context, so this
        // scope is not cancelled together with viewModelScope, and a failing child does not cancel
        // its siblings.
        val scope = CoroutineScope(viewModelScope.coroutineContext + ioDispatcher + SupervisorJob())
        collectionJob = scope
        scope.launch {
            // Both collectors live as long as the scope, so they stop only when the next start or
            // onCleared cancels it.
            bleRepository.openingStatus.collect { status -> updateStatus(status) }
        }
        scope.launch {
            // Each problem of the opening (the lock refused, the connection failed) shows as the
            // screen's sheet.
            bleRepository.openingErrors.collect { error -> updateError(error) }
        }

        val collectionId = collection.id.toString()
        // Requires a BLE MAC on the collection; a null value throws NullPointerException here,
        // after the two collectors have already been launched.
        val bleMac = collection.bleMac!!
        // The repository's job list is shared: every earlier open job is cancelled and dropped, so
        // only the newly launched one stays tracked.
        val jobs = bleRepository.jobs
        for (job in jobs) {
            job.cancel()
        }
        jobs.clear()
        jobs.add(
            collectionJob!!.launch {
                bleRepository.open(bleMac, collectionId)
            }
        )
    }

    fun logEvent(name: String, bundle: Bundle) {
        // Mutates the caller's bundle, adding the collection's analytics fields before sending it.
        bundle.putAll(collection.toAnalyticsBundle())
        firebaseAnalytics.logEvent(name, bundle)
    }

    /**
     * Sending from a coroutine keeps callers non-suspending.
     */
    private fun navigate(event: OpenNavigationEvent) = viewModelScope.launch {
        _navigation.send(event)
    }

    private fun updateStatus(status: BaseState) {
        // update applies the copy atomically, so a status change and a sheet change arriving from
        // different coroutines do not overwrite each other.
        _state.update {
            it.copy(
                openingStatus = status
            )
        }
    }

    private fun updateError(error: ScreenState?) {
        _state.update {
            it.copy(
                bottomSheet = error
            )
        }
    }

    override fun onCleared() {
        // Needed because the attempt scope is detached from viewModelScope and would otherwise
        // keep running after the view model is cleared.
        runCatching { collectionJob?.cancel() }
        super.onCleared()
    }
}
