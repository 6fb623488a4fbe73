package com.gardato.android.presentation.features.collection.review

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.collections.ReviewRequest
import app.crash.record
import androidx.core.os.bundleOf
import kotlinx.coroutines.launch
import base.BaseViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import app.crash.CrashReporter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import app.collections.CollectionsTask as CollectionRepository
import reviewstate.ReviewCollectionState

class ReviewCollectionViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val repository: CollectionRepository,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val dispatcher: CoroutineDispatcher,
    private val crashReporter: CrashReporter
) : BaseViewModel() {
    private val _state = MutableStateFlow(ReviewCollectionState(isChecked = false))
    val state = _state.asStateFlow()

    /**
     * A buffered channel keeps events sent while nothing collects, and receiveAsFlow hands each
     * one to only one collector.
     */
    private val _events = Channel<UiEvent>(Channel.BUFFERED)
    val events = _events.receiveAsFlow()

    fun setChecked(value: Boolean) {
        // copy keeps the other fields; setting the current value again emits nothing, since
        // StateFlow skips equal values.
        _state.value = _state.value.copy(isChecked = value)
    }

    /**
     * Sends the user's score for the collection that the sheet was opened for: the tap is logged,
     * then the score goes to the server (operation 16). Once taken, the sheet closes; a failure is
     * reported as a non-fatal error and the sheet stays, to send again.
     */
    fun sendRating(rating: Int) {
        val collectionId = requireNotNull(savedStateHandle.get<Long>("collectionId"))
        firebaseAnalytics.logEvent(
            "clicked_send_rating_button",
            bundleOf("transaction_id" to collectionId.toString(), "rate" to rating.toString())
        )
        setChecked(true)
        viewModelScope.launch(dispatcher) {
            val event = runCatching { repository.dispatch(ReviewRequest(collectionId, rating)) }.fold(
                onSuccess = { UiEvent.ReviewClosed },
                onFailure = {
                    crashReporter.record(it)
                    UiEvent.ReviewFailed
                },
            )
            setChecked(false)
            _events.trySend(event)
        }
    }
}
