package com.gardato.android.presentation.features.home

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.SplashViewState
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.logEvent
import home.presentation.mappers.toBundle as collectionContent
import app.model.CollectionEvent
import homeflows.HomeUseCases as HomeRepository
import homestate.CampaignType
import app.feature.state.HomeEvent
import app.feature.state.HomeUiState
import app.feature.state.NavigateToOpenBox
import app.feature.state.RequestNotification
import app.feature.state.RequestSubscriptions
import homestate.ShowInvitation
import homestate.ShowNps
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.userinfo.UserInfoRepository as UserSyncManager
import app.ui.state.VerificationSender

class HomeViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: UserSyncManager,
    private val preferences: VerificationSender,
    internal val userRepository: HomeRepository,
    private val firebaseAnalytics: FirebaseAnalytics,
    val scope: CoroutineDispatcher,
) : SplashViewState() {

    // region Navigation Argument
    private val shouldShowNps: Boolean = savedStateHandle["shouldShowNps"] ?: false
    /**
     * Both navigation flags default to false when the argument is absent.
     */
    private val newUser: Boolean = savedStateHandle["newUser"] ?: false


    // region UI State Management
    // StateFlow para el estado principal de la UI
    private val stateFlow: MutableStateFlow<HomeUiState> = MutableStateFlow(HomeUiState.EMPTY)
    val uiState: StateFlow<HomeUiState> = stateFlow.asStateFlow()

    // Canal para eventos únicos
    private val eventChannel = Channel<HomeEvent>(Channel.BUFFERED)
    val events: Flow<HomeEvent> = eventChannel.receiveAsFlow()
    // endregion
    private var runningJob: Job? = null
    private var subscriptionsAsked = false
    /**
     * Captured once from the initial state, so later state updates do not change it.
     */
    val location: String? = uiState.value.userEmail

    // region Initialization
    init {
        // Flags are applied once per view model instance, on the injected dispatcher.
        viewModelScope.launch(scope) {
            applyFlags(this@HomeViewModel)
        }
        // The server learns the phone's language once home opens.
        viewModelScope.launch(scope) {
            preferences.sendCode()
        }
    }
    // endregion


    // region Collections Management
    fun refreshCollections(loading: Boolean) {
        // At most one refresh runs at a time. A call made while the previous job is active is
        // dropped rather than queued, so its loading argument is ignored.
        val job = runningJob
        if (job != null && !job.isCompleted) {
            return
        }
        runningJob = viewModelScope.launch(scope) {
            userRepository.refreshCollections(loading)
        }
    }

    // endregion

    // region Notifications
    /**
     * Asks once per view model to turn the notifications on when the phone has them off; the
     * request is logged as it is made.
     */
    fun checkNotifications(enabled: Boolean) {
        // With the notifications on, a new user is asked about the offers instead, once.
        if (enabled && newUser && !subscriptionsAsked) {
            subscriptionsAsked = true
            viewModelScope.launch(scope) { dispatch(RequestSubscriptions.INSTANCE) }
        }
        if (enabled || uiState.value.hasNotificationShowed) {
            return
        }
        stateFlow.value = uiState.value.copy(hasNotificationShowed = true)
        viewModelScope.launch(scope) {
            dispatch(RequestNotification.INSTANCE)
            firebaseAnalytics.logEvent("open_notifications_request", null)
        }
    }
    // endregion

    // region Analytics
    fun trackCollectionEvent(event: String, collection: CollectionUiModel) {
        firebaseAnalytics.logEvent(
            event,
            collection.collectionContent(null)
        )
    }

    fun trackCampaign(type: CampaignType, event: String) {
        val trackingData = Bundle().apply {
            putString(
                FirebaseAnalytics.Param.CAMPAIGN,
                when(type) {
                    // Every campaign type other than INVITE_AFTER_FIRST_PICKUP is reported as
                    // "promoter".
                    CampaignType.INVITE_AFTER_FIRST_PICKUP -> "invite_after_first_pickup"
                    else -> "promoter"
                }
            )
            // Values are read from the state at call time.
            putString("user_id", uiState.value.userId.toString())
            putString("location", uiState.value.userLocationCode.toString())
        }
        firebaseAnalytics.logEvent(event, trackingData)
    }
    // endregion

    suspend fun dispatch(event: HomeEvent) {
        // The channel is buffered, so send suspends only when the buffer is full. Events sent
        // before anyone collects wait there, and each event reaches a single collector.
        eventChannel.send(event)
    }

    companion object {
        suspend fun trackNavigation(
            viewModel: HomeViewModel,
            navigationEvent: CollectionEvent,
            collection: CollectionUiModel,
        ) {
            // The event is logged before navigation is dispatched, with the lowercased string form
            // of the event as "navigation".
            val positionName = navigationEvent.toString().lowercase()
            viewModel.firebaseAnalytics.logEvent(
                "collection_process_start_navigation",
                collection.collectionContent(mapOf("navigation" to positionName))
            )
            viewModel.dispatch(NavigateToOpenBox(collection, navigationEvent))
        }

        fun applyFlags(viewModel: HomeViewModel) {
            // Each flag marks itself as shown in the state before dispatching. A repeated
            // applyFlags call on the same instance therefore does not show it again.
            if (viewModel.shouldShowNps && !viewModel.uiState.value.hasNpsShowed) {
                with(viewModel) {
                    stateFlow.value = uiState.value.copy(hasNpsShowed = true)
                    viewModelScope.launch(scope) { dispatch(ShowNps) }
                }
            }
            if (viewModel.newUser && !viewModel.uiState.value.hasInvitationShowed) {
                with(viewModel) {
                    stateFlow.value = uiState.value.copy(hasInvitationShowed = true)
                    viewModelScope.launch(scope) { dispatch(ShowInvitation) }
                }
            }
        }
    }
}
