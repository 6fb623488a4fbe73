package com.gardato.android.presentation.features.subscriptions

import androidx.lifecycle.viewModelScope
import app.measurement.AppLogger
import app.subscriptions.SubscriptionsRequestState as Event
import base.BaseViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException
import app.userinfo.UserInfoRepository as SubscriptionsRepository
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

    init {
        firebaseAnalytics.logEvent("open_subscriptions_request", null)
    }

    /**
     * Saves the user's choice of offers, Gardato's own and its partners', to their account; the
     * request is done once it is saved. A failed save leaves the choice to be made again.
     */
    fun save(gardatoAds: Boolean, thirdPartyAds: Boolean) {
        if (_uiState.value == RequestSubscriptionsStep.Saving) return
        _uiState.value = RequestSubscriptionsStep.Saving
        viewModelScope.launch(scheduler) {
            try {
                repository.updateUserInfo(null, null, null, null, null, gardatoAds, thirdPartyAds)
                _events.send(Event.Done)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLogger.logError(e)
                _uiState.value = RequestSubscriptionsStep.Main
                _events.send(Event.Error)
            }
        }
    }

    /** The user wants no offers: nothing is saved and the request is done. */
    fun reject() {
        firebaseAnalytics.logEvent("click_reject_subscriptions_button", null)
        _events.trySend(Event.Done)
    }
}
