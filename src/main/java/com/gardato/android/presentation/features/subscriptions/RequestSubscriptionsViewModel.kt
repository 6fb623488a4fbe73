package com.gardato.android.presentation.features.subscriptions

import base.BaseViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import repository.SubscriptionsRepository
import subscriptions.RequestSubscriptionsStep

class RequestSubscriptionsViewModel(
    private val repository: SubscriptionsRepository,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val scheduler: CoroutineDispatcher
) : BaseViewModel() {

    private val _uiState: MutableStateFlow<RequestSubscriptionsStep> =
        MutableStateFlow(RequestSubscriptionsStep.Main)
    val uiState: StateFlow<RequestSubscriptionsStep> = _uiState.asStateFlow()

    // Channel for one-time events.
    private val _events: Channel<Event> = Channel(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to one collector, once. With BUFFERED, send does not suspend
     * until the buffer fills, so events sent before collection starts are kept.
     */
    val events = _events.receiveAsFlow()
}
