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

class EvsaDexViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val collectionUseCase: CollectionsTask,
    private val typeUseCase: CollectionsTask,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val router: CoroutineDispatcher
) : BaseViewModel() {

    private val uiStateFlow: MutableStateFlow<CollectionStatus> = MutableStateFlow(DefaultCollectionStatus)
    val uiState: StateFlow<CollectionStatus> = uiStateFlow.asStateFlow()

    private val eventChannel = Channel<EvsaDexEvent>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()

    /**
     * Must stay below uiStateFlow, because Kotlin runs initializers in declaration order. It also
     * makes construction throw when "type" is missing from the saved state.
     */
    init {
        publishDialogForType()
    }

    /**
     * Both getters throw IllegalArgumentException when the key is absent, so callers need no null
     * checks.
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
}
