/*
 * Records answers on the screen asking whether a return's box opened, and sends the screen back
 * when it is closed. Ids are read once from saved state, three of them go on every analytics
 * event, and the close action reaches the screen through a buffered channel read as a flow.
 */
package com.gardato.android.presentation.features.returns.lock.confirmopen

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.confirmopen.ConfirmOpenBoxAction
import com.gardato.android.app.ui.compose3.UiEvent
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.base.SplashViewState

class ConfirmOpenBoxViewModel(
    private val analytics: FirebaseAnalytics,
    savedStateHandle: SavedStateHandle
) : SplashViewState() {

    /**
     * A missing argument throws at construction, so the screen needs all four keys in its saved
     * state.
     */
    private val returnId: String = requireNotNull(savedStateHandle["return_id"])
    private val boxId: String = requireNotNull(savedStateHandle["box_id"])
    private val boxCode: String = requireNotNull(savedStateHandle["box_code"])
    private val lockId: String = requireNotNull(savedStateHandle["lock_id"])

    /**
     * Buffered, so a close sent before the screen collects waits instead of being lost.
     */
    private val events = Channel<UiEvent>(Channel.BUFFERED)
    val eventFlow = events.receiveAsFlow()

    fun logEvent(eventName: String, vararg params: Pair<String, Any>) {
        val allParams = mutableListOf<Pair<String, Any?>>(
            "expedition_id" to returnId,
            "expedition_type" to "return",
            "box_code" to boxCode,
            "lock_id" to lockId
        )
        allParams.addAll(params)
        // Later pairs win on duplicate keys, so a caller's lock_id would replace the default one.
        analytics.logEvent(eventName, bundleOf(*allParams.toTypedArray()))
    }

    /** Whether the box opened, answered: told to analytics; the screen goes on to the cancelling. */
    fun onAnswer(opened: Boolean) {
        logEvent("rtn_confirm_open_box_btn", "opened" to opened)
    }

    /** Closed without an answer: the screen goes back. */
    fun close() {
        logEvent("rtn_user_closing_clicked", "screen" to "confirm_open_box")
        viewModelScope.launch {
            events.send(ConfirmOpenBoxAction)
        }
    }
}
