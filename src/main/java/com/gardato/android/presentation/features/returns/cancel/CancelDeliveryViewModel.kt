package com.gardato.android.presentation.features.returns.cancel

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.SplashViewState
import app.locker.LockerActionHandler
import app.locker.ReturnParams
import cancel.state.CancelDeliveryState
import cancelscreen.CancelDeliveryDone
import cancelscreen.CancelDeliveryError
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class CancelDeliveryViewModel(
    private val analytics: FirebaseAnalytics,
    private val repository: LockerActionHandler,
    private val scope: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle,
) :
    SplashViewState() {

    /**
     * Each required navigation argument throws IllegalArgumentException during construction if it
     * is absent.
     */
    private val returnId = requireNotNull(savedStateHandle.get<String>("return_id"))
    private val boxId = requireNotNull(savedStateHandle.get<String>("box_id"))
    private val boxCode = requireNotNull(savedStateHandle.get<String>("box_code"))
    private val lockId = requireNotNull(savedStateHandle.get<String>("lock_id"))
    /**
     * Must be stored as a Boolean. Reading a missing key gives null and fails here.
     */
    private val isBoxOpened = requireNotNull(savedStateHandle.get<Boolean>("is_box_opened"))

    // We use a StateFlow to model the UI state.

    private val mutableState = MutableStateFlow(CancelDeliveryState(false))
    val state = mutableState.asStateFlow()

    // We use a Channel to expose one-shot events to the UI. This
    // allows us to send events from anywhere in the view model and let the UI
    // observe and handle those events.

    private val eventChannel = Channel<Any>(Channel.BUFFERED)

    val events = eventChannel.receiveAsFlow()

    /**
     * Base metadata comes first and extras are appended. In bundleOf a repeated key overwrites the
     * earlier value. For example, trackEvent("x", "lock_id" to "2") logs lock_id "2".
     */
    private fun trackEvent(event: String, vararg extraData: Pair<String, Any>) {
        val metaData: MutableList<Pair<String, Any?>> = mutableListOf(
            Pair("expedition_id", returnId),
            Pair("expedition_type", "return"),
            Pair("box_code", boxCode),
            Pair("lock_id", lockId),
        )

        metaData.addAll(extraData)
        // bundleOf throws IllegalArgumentException for value types a Bundle cannot hold.
        analytics.logEvent(
            event,
            bundleOf(*metaData.toTypedArray()),
        )
    }

    /**
     * Cancels the drop-off, which frees its box; the box's id goes with it only when the box was
     * opened. The loading state is on while the request runs; its end is told by the events.
     * Cancelled when the view model is cleared.
     */
    fun cancelDelivery() {
        viewModelScope.launch(scope) {
            mutableState.value = CancelDeliveryState(true)
            val result = runCatching { repository.dispatch(ReturnParams(returnId, boxId.takeIf { isBoxOpened })) }
            mutableState.value = CancelDeliveryState(false)
            eventChannel.send(if (result.isSuccess) CancelDeliveryDone else CancelDeliveryError)
        }
    }
}
