package com.gardato.android.presentation.features.returns.cancel

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.SplashViewState
import app.locker.LockerActionHandler
import cancel.delivery.observeCancelState
import cancel.state.CancelDeliveryAction
import cancel.state.CancelDeliveryState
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

    fun cancelDelivery(action: CancelDeliveryAction) {
        // Uses viewModelScope's own dispatcher, not the injected one. Cancelled when the view
        // model is cleared.
        viewModelScope.launch {
            observeCancelState(mutableState, action::cancelDeliveryState, eventChannel)
        }
    }
}
