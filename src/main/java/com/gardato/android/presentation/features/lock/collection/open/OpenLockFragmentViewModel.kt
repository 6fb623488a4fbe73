/*
 * Runs the lock-opening screen. openLock sends the configured collection, control method and
 * control info to OpenLockRepository as a result flow, and the success and failure handlers turn
 * the outcome into events, navigation, analytics and crash records. collection, controlMethod and
 * controlInfo must be set before openLock is called. openReason starts as OPEN and openingAttempts
 * starts at 0. Each success increments the count, and updateOpenReason only moves the reason to
 * RETRY or REOPEN while it is still OPEN and the count is exactly 1. All asynchronous work runs in
 * viewModelScope on the injected dispatcher.
 */
package com.gardato.android.presentation.features.lock.collection.open

import androidx.activity.result.d_2
import androidx.appcompat.widget.l1_2
import androidx.compose.ui.platform.y_2
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import autofix.AutoFixOption
import base.BaseViewModel
import builders.asFlow
import com.gardato.android.R
import com.gardato.android.domain.features.collections.exceptions.CollectionMaxReopensReachedException
import com.gardato.android.domain.features.collections.exceptions.CollectionMaxRetriesReachedException
import com.gardato.android.domain.features.collections.exceptions.CollectionTransactionNotAvailableException
import com.gardato.android.domain.features.lockers.models.LockControlMethodDomainModel
import com.gardato.android.presentation.features.collections.models.CollectionUiModel
import com.google.firebase.analytics.FirebaseAnalytics
import core.CrashReporter
import core.NavigationLiveData
import core.StateLiveData
import core.postError
import core.postEvent
import dialogs.ErrorDialogModel
import events.OpenLockEvent
import java.net.SocketTimeoutException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import locks.AnalyticsRepository
import locks.LockRepository
import locks.LockStateRepository
import locks.OpenLockRepository
import locks.SessionRepository
import locks.SettingsRepository
import opening.OpenReason
import operators.asResultFlow
import operators.collectResult
import params.ParamBundle
import tracking.EventFactory
import usecases.AutoFixUseCase
import usecases.CollectionRepository

class OpenLockFragmentViewModel(
    private val openLockRepository: OpenLockRepository,
    private val collectionRepository: CollectionRepository,
    private val autoFixUseCase: AutoFixUseCase,
    private val lockRepository: LockRepository,
    private val lockStateRepository: LockStateRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val dispatcher: CoroutineDispatcher,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val crashReporter: CrashReporter,
    private val settingsRepository: SettingsRepository,
    private val sessionRepository: SessionRepository,
) : BaseViewModel() {

    /**
     * Carries OpenLockEvent results, ErrorDialogModel errors and the loading state from
     * setLoading; events exposes this same instance.
     */
    private val _events: StateLiveData<OpenLockEvent, ErrorDialogModel> = StateLiveData(crashReporter)
    val events: StateLiveData<OpenLockEvent, ErrorDialogModel> = _events

    private val _navigation: NavigationLiveData = NavigationLiveData(crashReporter)
    val navigation: NavigationLiveData = _navigation

    /**
     * These lateinit values are read directly by openParams and logNavigation. If either runs
     * before they are set, it throws UninitializedPropertyAccessException; only openLock checks
     * for this first.
     */
    lateinit var collection: CollectionUiModel

    lateinit var controlMethod: LockControlMethodDomainModel
    lateinit var controlInfo: String
    /**
     * openParams reports a null value as an empty string.
     */
    var autoFixOption: AutoFixOption? = null

    /**
     * Counts successful open requests and is sent as attempts in each request. It is 0 before the
     * first success.
     */
    var openingAttempts: Int = 0
    private var openReason = OpenReason.OPEN

    /**
     * observeState starts as soon as the view model is created, so it runs before any openLock
     * call.
     */
    init {
        viewModelScope.launch(dispatcher) {
            observeState()
        }
    }

    /**
     * For REOPEN, a false result from autoFixUseCase selects REOPEN and a true result selects
     * RETRY. Both handled options return true even if updateOpenReason rejects the change; any
     * other option returns false and changes nothing.
     */
    private suspend fun applyAutoFix(what: AutoFixOption) = when (what) {
        AutoFixOption.RETRY -> {
            updateOpenReason(OpenReason.RETRY)
            true
        }
        AutoFixOption.REOPEN -> {
            val mustReopen = !autoFixUseCase()
            if (mustReopen) {
                updateOpenReason(OpenReason.REOPEN)
            } else {
                updateOpenReason(OpenReason.RETRY)
            }

            true
        }
        else -> false
    }

    /**
     * Describes the current state as key-value pairs. These are spread as varargs into y_2.X next
     * to a throwable for error reports.
     */
    private fun openParams() = arrayOf<Pair<String, Any>>(
        "collectionId" to collection.collectionId,
        "controlMethod" to controlMethod.name,
        "controlInfo" to controlInfo,
        "openingReason" to openReason.name,
        "openingAttempts" to openingAttempts,
        "autoFixOption" to (autoFixOption?.name ?: ""),
    )

    /**
     * Starts a open lock flow.
     *
     * Initiate request to open the given collectionId and immediately updates the UI.
     */
    fun openLock() {
        // Posts an error and returns without contacting the repository if any required value is
        // still unset.
        if (!::collection.isInitialized || !::controlMethod.isInitialized || !::controlInfo.isInitialized) {
            val e = IllegalStateException(
                """
                |
                |ViewModel has not been configured with the open lock parameters; #configure must be called before #openLock
                |""".trimMargin()
            )

            postError(_events, throwable = y_2.X(e))
            return
        }

        viewModelScope.launch(dispatcher) {
            // The params are built inside the suspend lambda, so openReason and openingAttempts
            // are read when the flow runs, not when openLock is called.
            val result = suspend {
                val params = OpenLockRepository.OpenLockParams(
                    collectionId = collection.collectionId,
                    controlMethod = controlMethod,
                    controlInfo = controlInfo,
                    explicitReason = openReason,
                    attempts = openingAttempts,
                )

                openLockRepository.open(params)
            }.asFlow().asResultFlow()

            // Success goes to onOpenLockSuccess and failure to onOpenLockFailure; loading changes
            // are forwarded to _events.
            result.collectResult(::onOpenLockSuccess, ::onOpenLockFailure) { StateLiveData.setLoading(_events, it) }
        }
    }

    /**
     * Log with firebase Analytics
     * @param eventName [String] Event name
     * @param navigation [Int] Depends on the navigation selected
     */
    fun logNavigation(eventName: String, navigation: Int) {
        // Copies the property into a local val once; this throws if collection was never set.
        val collection = collection

        // code_retries is the attempt count in decimal, so 2 becomes "2". For reason, OPEN picks a
        // code from the control method (QR_CODE 2, CONTROL_LETTER 1, UNKNOWN 3), RETRY gives 4 and
        // REOPEN gives 5, and the chosen code is passed to l1_2.b. These when expressions have no
        // else branch, so a new enum constant will not compile until it gets its own branch.
        val customParams = mapOf<String, String?>(
            "autofix" to (autoFixOption ?: false).toString(),
            "code_retries" to openingAttempts.toLong().toString(),
            "navigation" to d_2.k(navigation).lowercase(),
            "reason" to l1_2.b(
                when (openReason) {
                    OpenReason.OPEN -> when (controlMethod) {
                        LockControlMethodDomainModel.QR_CODE -> 2
                        LockControlMethodDomainModel.CONTROL_LETTER -> 1
                        LockControlMethodDomainModel.UNKNOWN -> 3
                    }
                    OpenReason.RETRY -> 4
                    OpenReason.REOPEN -> 5
                }
            )
        )

        // The builder is filled by the function that EventFactory.create returns; its bundle is
        // then passed to firebaseAnalytics.a together with eventName.
        val builder = ParamBundle()
        EventFactory.create(collection, customParams).invoke(builder)
        firebaseAnalytics.a(builder.bundle, eventName)
    }

    /**
     * Update open reason
     *
     * In case of auto fix, open reason can only be updated if is just the first attempt.
     */
    fun updateOpenReason(reason: OpenReason) {
        // Checks run in order: state, then attempt count, then argument. The first one that fails
        // posts an error and leaves openReason unchanged. For example, passing OPEN while at
        // attempt 1 passes the first two checks and fails the third.
        if (openReason != OpenReason.OPEN) {
            return postError(_events, throwable = y_2.X(IllegalStateException("Only can start auto fix from OPEN state"), *openParams()))
        }

        if (openingAttempts != 1) {
            return postError(_events, throwable = y_2.X(IllegalStateException("Only can start auto fix at first attempt"), *openParams()))
        }

        if (reason != OpenReason.RETRY && reason != OpenReason.REOPEN) {
            return postError(_events, throwable = y_2.X(IllegalArgumentException("Auto fix open reason must be RETRY or REOPEN"), *openParams()))
        }

        openReason = reason
    }

    private fun onOpenLockSuccess(controlInfo: String) {
        // Only successes while the reason is OPEN start these three independent coroutines; no
        // order between them is guaranteed.
        if (openReason == OpenReason.OPEN) {
            viewModelScope.launch(dispatcher) { loadCollectionDetails() }
            viewModelScope.launch(dispatcher) { logOpenLockAnalytics() }
            viewModelScope.launch(dispatcher) { logOpenLockTracking() }
        }

        // This is checked before the increment, so it fires for a RETRY request that was sent with
        // attempts equal to 2.
        if (openReason == OpenReason.RETRY && openingAttempts == 2) {
            navigator.navigate(ActionOnlyNavDirections(R.id.action_openLockFragment_to_retryOpenLockTutorialBSDialogFragment))
        }

        // The increment comes before the text choice so the texts see the new count. For example,
        // a RETRY success sent at 1 becomes 2 and shows we_gave_you_new_code; the next success
        // becomes 3 and shows try_with_the_new_code.
        openingAttempts++

        val secondaryText = when (openReason) {
            OpenReason.OPEN -> R.string.blank
            OpenReason.RETRY, OpenReason.REOPEN -> {
                if (openingAttempts <= 2) {
                    R.string.we_gave_you_new_code
                } else {
                    R.string.try_with_the_new_code
                }
            }
        }

        val infoText = when (openReason) {
            OpenReason.OPEN -> R.string.something_happened
            OpenReason.RETRY -> R.string.didnt_work_try_new_code
            // With REOPEN, the first success after switching (count 2) shows it_didnt_worked;
            // later successes show didnt_work_try_new_code.
            OpenReason.REOPEN -> if (openingAttempts <= 2) {
                R.string.it_didnt_worked
            } else {
                R.string.didnt_work_try_new_code
            }
        }

        val success = OpenLockEvent.Success(
            controlInfo = controlInfo,
            secondaryTextResId = secondaryText,
            infoTextResId = infoText,
        )

        postEvent(_events, success)
    }

    private fun onOpenLockFailure(throwable: Throwable) {
        // Both max-reached exceptions show the same MaxAttemptsReached event. A missing
        // transaction resets navigation without showing an error. A socket timeout shows a
        // network-specific dialog, and anything else posts the default error.
        when (throwable) {
            is CollectionMaxReopensReachedException,
            is CollectionMaxRetriesReachedException,
            -> postEvent(_events, OpenLockEvent.MaxAttemptsReached())

            is CollectionTransactionNotAvailableException -> NavigationLiveData.reset(_navigation)
            is SocketTimeoutException -> postError(
                _events,
                ErrorDialogModel(
                    R.string.check_network_connection_weak_signal,
                    R.string.understood,
                    R.string.seems_have_no_connection,
                ),
            )
            else -> postError(_events)
        }

        // Every failure, including those already shown to the user, is recorded with the current
        // openParams.
        crashReporter.record(y_2.X(throwable, *openParams()))
    }
}
