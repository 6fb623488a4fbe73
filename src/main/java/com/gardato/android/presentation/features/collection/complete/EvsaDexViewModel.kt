/*
 * Drives the dialog for a collection whose parcel is already collected or is rejected. The
 * collection and the type both come from the SavedStateHandle. init publishes the title, subtitle
 * and hint for the type. confirm logs the outcome, dispatches the matching request on the router
 * dispatcher, and sends a single Completed or Failed event to the screen.
 */
package com.gardato.android.presentation.features.collection.complete

import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import collection.CollectionStatus
import collection.DefaultCollectionStatus
import com.gardato.android.R
import com.gardato.android.presentation.features.collection.complete.models.EvsaDexType
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import app.collections.CollectionsTask
import app.collections.EvsaDex
import app.collections.RejectPackageRequest
import android.net.Uri
import androidx.lifecycle.viewModelScope
import collection.CollectionReason
import home.presentation.mappers.collectionToBundle
import kotlinx.coroutines.launch

class EvsaDexViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val collectionUseCase: CollectionsTask,
    private val typeUseCase: CollectionsTask,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val router: CoroutineDispatcher
) : BaseViewModel() {

    private val uiStateFlow: MutableStateFlow<CollectionStatus> = MutableStateFlow(DefaultCollectionStatus)
    val uiState: StateFlow<CollectionStatus> = uiStateFlow.asStateFlow()

    /**
     * Events sent before the screen starts collecting wait in the buffer, and each one reaches
     * only one collector.
     */
    private val eventChannel = Channel<EvsaDexEvent>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()

    /**
     * This runs getType at construction, so a missing type argument throws before the screen
     * shows.
     */
    init {
        publishDialogForType()
    }

    /**
     * Both getters throw IllegalArgumentException when the key is absent or holds null, and they
     * read the handle again on every call.
     */
    fun getCollection() = requireNotNull(savedStateHandle.get<CollectionUiModel>("collection"))
    fun getType() = requireNotNull(savedStateHandle.get<EvsaDexType>("type"))

    fun publishDialogForType() {
        // There is no else branch: each EvsaDexType needs its own title, subtitle and
        // hint triple here, in that order.
        uiStateFlow.value = when (getType()) {
            is EvsaDexType.AlreadyCollected ->
                CollectionStatus(
                    R.string.already_collected_title,
                    R.string.already_collected_subtitle,
                    R.string.already_collected_hint
                )
            is EvsaDexType.RejectPackage ->
                CollectionStatus(
                    R.string.reject_package_title,
                    R.string.reject_package_subtitle,
                    R.string.reject_package_hint
                )
        }
    }

    /**
     * The user confirms: the success is logged with the way it ends, then the server is told that
     * the parcel is already collected (operation 2) or rejected (operation 13). On success the
     * survey at [surveyUrl] is offered for this collection and its box; a failure is told and the
     * collection stays as it was.
     */
    fun confirm(surveyUrl: String) {
        // The reason is used only in the analytics method parameter, lowercased: for example,
        // USER_REFUSED_COLLECT_PACKAGE becomes user_refused_collect_package.
        val reason = when (getType()) {
            is EvsaDexType.AlreadyCollected -> CollectionReason.USER_ALREADY_HAVE_PACKAGE
            is EvsaDexType.RejectPackage -> CollectionReason.USER_REFUSED_COLLECT_PACKAGE
        }
        val collection = getCollection()
        // Logged before the request runs, so the event is logged even when the request later
        // fails.
        firebaseAnalytics.logEvent(
            "collection_finish_success",
            collection.collectionToBundle(mapOf("method" to reason.name.lowercase()))
        )
        // Runs in viewModelScope, so clearing the view model cancels a request that is still
        // pending.
        viewModelScope.launch(router) {
            // On success, two query parameters are appended after any existing query: for
            // collection id 42 in box 7, a surveyUrl ending in /s becomes
            // /s?id_transaction=42&box_number=7.
            val event = runCatching {
                when (getType()) {
                    is EvsaDexType.AlreadyCollected -> collectionUseCase.dispatch(EvsaDex(collection.id))
                    is EvsaDexType.RejectPackage -> typeUseCase.dispatch(RejectPackageRequest(collection.id))
                }
            }.fold(
                onSuccess = {
                    EvsaDexEvent.Completed(
                        Uri.parse(surveyUrl).buildUpon()
                            .appendQueryParameter("id_transaction", collection.id.toString())
                            .appendQueryParameter("box_number", collection.lockerNumber.toString())
                            .build()
                            .toString()
                    )
                },
                onFailure = { EvsaDexEvent.Failed },
            )
            // trySend does not suspend, and on this buffered channel it delivers unless the buffer
            // is full.
            eventChannel.trySend(event)
        }
    }
}
