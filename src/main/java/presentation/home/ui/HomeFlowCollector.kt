/*
 * Turns each HomeEvent from the view model into a UI reaction. Navigation and refresh events are
 * passed to the injected callbacks. Dialog-like events replace the shared HomeUiState. A
 * data-loading error shows a retry snackbar. Error events for in-progress collections and initial
 * config are ignored, and a successful initial config asks for notification permission.
 */
package presentation.home.ui

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.gardato.android.presentation.features.home.HomeViewModel
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import screen.requestNotificationPermission
import app.feature.state.HomeEvent
import app.feature.state.HomeUiState

/**
 * Handles the home screen's events.
 */
class HomeFlowCollector(
    private val stateHolder: MutableState<HomeUiState>,
    private val onEvent: (CollectionUiModel, String) -> Unit,
    private val onNavigate: () -> Unit,
    private val onRefresh: () -> Unit,
    private val lifecycleOwner: LifecycleOwner,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val viewModel: HomeViewModel,
) : FlowCollector<HomeEvent> {
    /**
     * Suspends until handleEvent returns, so the next collected event waits for the current one to
     * be handled.
     */
    override suspend fun emit(value: HomeEvent) {
        handleEvent(value)
    }

    suspend fun handleEvent(event: HomeEvent) {
        when (event) {
            is HomeEvent.NavigateToOpenBox -> onEvent(
                event.collection,
                event.openMethod
            )

            is HomeEvent.NavigateNps -> onNavigate()
            is HomeEvent.NavigateInvite -> stateHolder.value =
                HomeUiState.Invite(event.inviteType, event.title)

            is HomeEvent.RequestNotification -> stateHolder.value =
                HomeUiState.RequestNotifications

            is HomeEvent.ErrorLoadingData -> lifecycleOwner.lifecycle.coroutineScope.launch {
                // Builds a new HomeSnackbarFlow and invokes it at once.
                HomeSnackbarFlow(snackbarHostState, context, viewModel)()
            }

            is HomeEvent.RequestSubscriptions -> onRefresh()
            is HomeEvent.UnsupportedDeeplink -> stateHolder.value =
                HomeUiState.UnsupportedDeeplinkNotice
            is HomeEvent.InProgressCollections ->
                stateHolder.value = HomeUiState.InProgressCollection(event.collection)
            // Nothing to do for these events.
            is HomeEvent.InProgressCollectionsError,
            is HomeEvent.InitialConfigError -> Unit
            is HomeEvent.InitialConfigSuccess -> requestNotificationPermission()
        }
    }
}
