/*
 * Holds the state of the locker return screen. Each screen action runs in viewModelScope through
 * its own handle, which calls back into the internal members: updateState changes the StateFlow
 * state, locker stores the assigned box, and sendEvent queues one-shot events on a buffered
 * channel. The return id and expedition type come from the saved state and must both be there when
 * the view model is built. logEvent adds them, with the box's code and lock id, to every analytics
 * event it sends.
 */
package com.gardato.android.presentation.features.returns.lockers

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.SplashViewState
import com.google.firebase.analytics.FirebaseAnalytics
import app.lock.domain.LockerReturnsDomainModel
import app.lock.events2.BoxState
import app.lock.events2.ControlRequestAction
import events.LockersAction
import app.lock.events2.LockersRetryEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.userinfo.UserInfoRepository as PreferencesRepository
import usecase.UseCase
import java.util.Locale

class LockersViewModel(
    internal val openBoxUseCase: UseCase,
    internal val confirmReturnUseCase: UseCase,
    internal val trackEventUseCase: UseCase,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val preferencesRepository: PreferencesRepository,
    private val dispatcher: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle
) : SplashViewState() {

    /**
     * Null until an action stores the assigned box through locker; until then logEvent sends empty
     * box fields.
     */
    var lockerReturn: LockerReturnsDomainModel? = null
    var attempts: Int = 0

    /**
     * A missing "return_id" or "expedition_type" argument throws here, so the view model is never
     * built without both.
     */
    private val returnData: String = savedStateHandle["return_id"]
        ?: throw IllegalArgumentException("Required value was null.")
    private val lockerType: String = savedStateHandle["expedition_type"]
        ?: throw IllegalArgumentException("Required value was null.")

    /**
     * The state starts as LockersRetryEvent until an action replaces it through updateState.
     */
    private val _lockersState = MutableStateFlow<BoxState>(LockersRetryEvent)
    val lockersState: StateFlow<BoxState> = _lockersState.asStateFlow()

    /**
     * With a buffer, send only suspends once the buffer is full; receiveAsFlow hands each event to
     * just one collector.
     */
    private val lockerAction: Channel<ControlRequestAction> = Channel(Channel.BUFFERED)
    val lockersAction = lockerAction.receiveAsFlow()

    // Box code and lock id are empty until a locker return is known
    internal fun logEvent(eventName: String, vararg params: Pair<String, Any?>) {
        val current = lockerReturn
        val (boxCode, lockId) = if (current != null) {
            current.box.code to current.box.lock.id
        } else {
            "" to ""
        }
        // The caller's params are spread last, so a pair that reuses one of these four keys
        // overrides it. Locale.ROOT keeps the lowercased type the same whatever the device
        // language is.
        val bundle = bundleOf(
            "expedition_id" to returnData,
            "expedition_type" to lockerType.lowercase(Locale.ROOT),
            "box_code" to boxCode,
            "lock_id" to lockId,
            *params
        )
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    fun onAction(action: LockersAction) {
        viewModelScope.launch {
            // The action decides what happens; running it in viewModelScope cancels it when the
            // view model is cleared.
            action.handle(this@LockersViewModel)
        }
    }

    internal fun updateState(state: BoxState) {
        _lockersState.value = state
    }

    /** The return whose box is chosen. */
    internal val returnId: String get() = returnData

    /** The kind of expedition the box is for, as the navigation gave it. */
    internal val expeditionType: String get() = lockerType

    /** The box assigned to the return; read only once the assignment answered. */
    internal var locker: LockerReturnsDomainModel
        get() = requireNotNull(lockerReturn)
        set(value) {
            lockerReturn = value
        }

    /** Hands a one-shot event to the screen. */
    internal fun sendEvent(event: ControlRequestAction) {
        // Each event is sent in its own coroutine on the injected dispatcher, so the caller
        // doesn't wait even when the buffer is full.
        viewModelScope.launch(dispatcher) {
            lockerAction.send(event)
        }
    }
}
