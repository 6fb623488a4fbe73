/*
 * Drives the pending-collections screen. loadPage runs on the injected dispatcher: it reads the
 * user and count data, then loads the next collections page and merges it into the current state.
 * That state is exposed as a read-only StateFlow, and failures go out as LoadError events through
 * a buffered channel read as a flow. setHasPackages changes only the hasPackages flag in the same
 * state.
 */
package com.gardato.android.presentation.features.collections

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.gardato.android.R
import com.google.firebase.analytics.FirebaseAnalytics
import data.PickupRepository
import data.SessionStore
import domain.CollectionsRepository
import domain.CountRepository
import domain.UserRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import paging.loadNextPage
import pickup.FirstPickupChecker
import ui.PendingCollectionsUiEvent
import ui.PendingCollectionsUiState

class PendingCollectionsFragmentViewModel(
    private val collectionsRepository: CollectionsRepository,
    private val countRepository: CountRepository,
    private val pickupRepository: PickupRepository,
    private val firstPickupChecker: FirstPickupChecker,
    private val sessionStore: SessionStore,
    val dispatcher: CoroutineDispatcher,
    private val userRepository: UserRepository,
    private val analytics: FirebaseAnalytics,
) : BaseViewModel() {

    private val uiState = MutableStateFlow(
        PendingCollectionsUiState(
            emptyLabel = R.string.you_dont_have_packages,
        ),
    )

    val state = uiState.asStateFlow()

    /**
     * Buffered so trySend in the catch below never suspends; receiveAsFlow gives each event to
     * only one collector.
     */
    private val eventChannel = Channel<PendingCollectionsUiEvent>(Channel.BUFFERED)
    val eventFlow = eventChannel.receiveAsFlow()

    private var userId: Long? = null
    private var location: String? = null
    var campaign: String? = null

    /**
     * The whole chain is wrapped as a one-element flow so that the catch below covers every
     * repository call.
     */
    fun loadPage(refresh: Boolean) {
        viewModelScope.launch(dispatcher) {
            suspend {
                val userIdBefore = userRepository
                    .execute(UserRepository.Params(requestApiForce = false))

                val getCountApiResponse = countRepository
                    .execute(CountRepository.Params(0))

                val userIdAfter = getCountApiResponse.collections
                    .firstOrNull()
                    ?.packageId

                // False when no user id came back first; true when collections is empty, since
                // userIdAfter is then null.
                val isUserChanged = userIdBefore != null && userIdBefore != userIdAfter

                // Fetches the next page and merges it with the items already shown
                val stateData = loadNextPage(uiState, refresh) { previousData, nextPage ->
                    val page = collectionsRepository.execute(CollectionsRepository.Params(page = nextPage))
                    val isFirstPickup = firstPickupChecker.executeWithoutParams()
                    // Returns the merged list paired with the page's hasNextPage flag, as
                    // loadNextPage expects.
                    Pair(mergeCollections(page.collections, isFirstPickup, previousData), page.hasNextPage)
                }

                // Keeps the merged data and only sets isNewSession.
                stateData.copy(
                    isNewSession = isUserChanged,
                )
            }
                .asFlow()
                .catch {
                    // The state keeps its last value; if the buffer is full, trySend drops the
                    // event instead of waiting.
                    eventChannel.trySend(PendingCollectionsUiEvent.LoadError)
                }
                .collect { uiState.value = it }
        }
    }


    /**
     * For example, 0 pickups gives false and 3 gives true.
     */
    fun setHasPackages(pickups: Int) {
        uiState.update { data ->
            data.copy(
                hasPackages = pickups > 0,
            )
        }
    }

    companion object {
        /**
         * Declared as an extension inside the companion, so it needs a view model as receiver and
         * can read that instance's private fields.
         */
        fun PendingCollectionsFragmentViewModel.trackInviteAfterFirstPickup(eventName: String) {
            val params = sk.b_2()
            params.a("campaign", "invite_after_first_pickup")
            params.a("user_id", "$userId")
            params.a("location", "$location")
            analytics.a(params.a, eventName)
        }
    }
}
