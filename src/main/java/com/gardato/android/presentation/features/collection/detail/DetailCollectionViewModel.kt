/*
 * Keeps the collection detail screen's state in a StateFlow and sends one-off CollectionResult
 * events through a buffered channel exposed as a flow. Creation starts loading the collection from
 * the saved arguments and launches CollectionDataCollector in viewModelScope. Analytics and the
 * start of a collection read the stored collection, so it must be assigned before trackEvent,
 * getCollection, startCollectionProcess or refreshCollection run. refreshCollection shows Loading
 * and refreshes, then picks keypad or BLE and emits the matching event, or emits SomeError on
 * failure.
 */
package com.gardato.android.presentation.features.collection.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.source.BackSource
import app.collection.detail.CollectionDataCollector
import app.collection.detail.LoadCollectionAction
import app.collection.detail.ObserveCollectionState
import app.collections.ResetCollectionRequest as CollectionIdRequest
import app.collections.CollectionsTask
import app.collections.PreferenceReader
import app.collections.PreferenceWriter
import app.collections.SurveyUrlBuilder
import app.config.ConfigLoader
import app.tooltip.CollectionShareTooltip
import base.BaseViewModel
import collection.detail.CollectionBle.INSTANCE as CollectionBle
import collection.detail.CollectionKeyPad.INSTANCE as CollectionKeyPad
import collection.detail.CollectionMethod
import collection.detail.CollectionResult
import collection.detail.Detail.INSTANCE as Detail
import collection.detail.DetailCollectionStateUiModel
import collection.detail.DetailSurveysUiModel
import collection.detail.Error.INSTANCE as Error
import collection.detail.Loading.INSTANCE as Loading
import collection.detail.SomeError.INSTANCE as SomeError
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.lifecycle.HiltViewModel
import home.presentation.mappers.collectionToBundle
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lock.identification.LockIdentificationValidator
import maintenance.FeatureFlags

@HiltViewModel
class DetailCollectionViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    internal val collectionUseCase: PreferenceWriter,
    internal val collectUseCase: CollectionsTask,
    internal val surveyUseCase: CollectionsTask,
    internal val lockerRepository: ConfigLoader,
    internal val startUseCase: PreferenceReader,
    internal val stopUseCase: PreferenceReader,
    internal val transferUseCase: PreferenceWriter,
    internal val bleUseCase: CollectionShareTooltip,
    private val refreshUseCase: CollectionsTask,
    private val pickupRepository: LockIdentificationValidator,
    internal val settingsRepository: ConfigLoader,
    internal val surveyRepository: ConfigLoader,
    internal val eventTracker: SurveyUrlBuilder,
    private val firebaseAnalytics: FirebaseAnalytics,
    internal val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    /**
     * Reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    internal lateinit var collection: CollectionUiModel
    internal var navigator: FeatureFlags? = null
    internal var lastId: String? = null

    private val initialId = lastId

    internal val uiState = MutableStateFlow(DetailCollectionStateUiModel())
    val uiStateFlow = uiState.asStateFlow()

    /**
     * trySend succeeds without suspending while the buffer has room, and receiveAsFlow hands each
     * event to a single collector.
     */
    private val eventChannel = Channel<CollectionResult>(Channel.BUFFERED)
    internal val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Runs after the property initializers above, so uiState and the channel already exist when
     * loading starts.
     */
    init {
        loadCollection()
        viewModelScope.launch(block = CollectionDataCollector(this))
    }

    /**
     * Returns a copy carrying the trackingId from the current UI state; the stored collection
     * keeps its own value.
     */
    fun getCollection() = collection.copy(trackingId = uiState.value.trackingId)

    fun trackEvent(
        eventKey: String,
        params: Map<String, Any?>?
    ) {
        val bundle = collection.collectionToBundle(params)
        firebaseAnalytics.logEvent(eventKey, bundle)
    }

    fun loadCollection() {
        // A parcelled collection wins; otherwise the "id" string is parsed, so "42" gives 42 while
        // a missing or non-numeric id ends in showError.
        val collectionValue = savedStateHandle.get<CollectionUiModel>("collection")
        if (collectionValue != null) {
            // Runs on ioDispatcher inside viewModelScope, so the observation is cancelled when the
            // view model is cleared.
            viewModelScope.launch(
                context = ioDispatcher,
                block = ObserveCollectionState(viewModel = this@DetailCollectionViewModel, collectionId = collectionValue.id)
            )
        } else {
            val collectionValueId = savedStateHandle.get<String>("id")?.toLongOrNull()
            if (collectionValueId != null) {
                viewModelScope.launch(
                    context = ioDispatcher,
                    block = ObserveCollectionState(viewModel = this@DetailCollectionViewModel, collectionId = collectionValueId)
                )
            } else {
                showError()
            }
        }
    }

    fun trackCollectNow(source: BackSource) {
        trackEvent(
            eventKey = "clicked_collect_now_button",
            params = mapOf("navigation" to source.toString().lowercase())
        )
    }

    fun showError() {
        // Only the state field changes; the other fields of the UI model are kept.
        uiState.value = uiState.value.copy(state = Error)
    }

    fun showLoading() {
        uiState.value = uiState.value.copy(state = Loading)
    }

    fun setPickUpToday(hasPickUpParcelToToday: Boolean) {
        uiState.value =
            uiState.value.copy(alreadyGotParcelAvailable = hasPickUpParcelToToday)
    }

    fun startCollection(collectionMethod: CollectionMethod, surveys: DetailSurveysUiModel) {
        // KEYPAD logs the keyboard event; BLE and any other method log the BLE event.
        val methodName = when (collectionMethod) {
            CollectionMethod.KEYPAD -> "detail_method_keyboard_selected"
            else -> "detail_method_ble_selected"
        }
        trackEvent(methodName, null)

        // The chosen method and the surveys go to LoadCollectionAction along with this view model.
        viewModelScope.launch(
            ioDispatcher,
            block = LoadCollectionAction(
                viewModel = this@DetailCollectionViewModel,
                lockMode = collectionMethod,
                handler = surveys
            )
        )
    }

    fun startCollectionProcess() {
        // When BLE is not available, the keypad flow is used whatever method the UI state holds.
        val isBleAvailable = collection.bleAvailability
        if (isBleAvailable) {
            val method = uiState.value.collectionMethod
            trackEvent(
                eventKey = "collection_process_start_navigation",
                params = mapOf("navigation" to method.toString().lowercase())
            )
            when (method) {
                CollectionMethod.KEYPAD -> {
                    trackCollectNow(BackSource.KEYPAD)
                    sendEvent(CollectionKeyPad)
                }

                CollectionMethod.BLE -> {
                    trackCollectNow(BackSource.BLE)
                    sendEvent(CollectionBle)
                }

                // UNDETERMINED is logged as its own source but opens the BLE flow.
                CollectionMethod.UNDETERMINED -> {
                    trackCollectNow(BackSource.UNDETERMINED)
                    sendEvent(CollectionBle)
                }
            }
        } else {
            trackCollectNow(BackSource.KEYPAD)
            sendEvent(CollectionKeyPad)
        }
    }

    fun sendEvent(event: CollectionResult) {
        // trySend never suspends; if the buffer is full or the channel closed, the event is not
        // delivered and the returned result is not checked.
        eventChannel.trySend(event)
    }

    fun clearState() {
        uiState.update {
            // update applies the copy atomically against the latest state.
            it.copy(state = Detail)
        }
    }

    suspend fun refreshCollection() {
        // Loading is shown first, and the status returns to Detail on both paths. On success, the
        // collection process starts only after the refresh. Any Throwable from the refresh or the
        // start but a cancellation is turned into a SomeError event.
        try {
            showLoading()
            // Uses the id of the collection already held, which must be assigned.
            refreshUseCase.dispatch(CollectionIdRequest(collection.id))
            clearState()
            startCollectionProcess()
        } catch (e: CancellationException) {
            // Rethrowing keeps cancellation of the calling coroutine working instead of reporting
            // it as an error.
            throw e
        } catch (e: Throwable) {
            clearState()
            sendEvent(SomeError)
        }
    }

}
