package com.gardato.android.presentation.features.collection.review

import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import crash.CrashReporter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import repository.CollectionRepository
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
}
