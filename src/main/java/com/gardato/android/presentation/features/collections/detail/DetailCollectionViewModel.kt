/*
 * Loads one collection for the detail screen and publishes progress through a StateFlow of
 * DetailCollectionUiState, alongside a buffered channel for one-shot events. Construction runs
 * load, which reads arguments from SavedStateHandle and starts launchLoad. launchLoad stores the
 * result in collection and toggles the isLoading and status fields. buildCollection and track read
 * collection, so they need a load that has succeeded.
 */
package com.gardato.android.presentation.features.collections.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import carrierusecases.GetCarrierUseCase
import collectionlistusecases.GetCollectionsUseCase
import collectionusecases.GetCollectionUseCase
import collectionusecases.GetLockersUseCase
import collectionusecases.LockerUseCase
import com.gardato.android.presentation.features.collections.models.CollectionUiModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import detailstate.DetailCollectionEvent
import detailstate.DetailCollectionUiState
import detailstate.ScreenStatus
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import resourceusecases.ResourceUseCase
import tracking.trackBasicScreen
import updateusecases.CheckUseCase
import updateusecases.UpdateUseCase

@HiltViewModel
class DetailCollectionViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    private val getCollectionUseCase: GetCollectionUseCase,
    private val getLockersUseCase: GetLockersUseCase,
    private val updateUseCase: UpdateUseCase,
    private val getCarrierUseCase: GetCarrierUseCase,
    private val getCollectionsUseCase: GetCollectionsUseCase,
    private val checkUseCase: CheckUseCase,
    private val lockerUseCase: LockerUseCase,
    private val resourceUseCase: ResourceUseCase,
    private val analytics: FirebaseAnalytics,
    private val dispatcher: CoroutineDispatcher
) : BaseViewModel() {

    /**
     * Assigned only after a successful fetch in launchLoad, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var collection: CollectionUiModel

    private val _uiState = MutableStateFlow(DetailCollectionUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * receiveAsFlow hands each event to a single collector, and events sent before anyone collects
     * wait in the buffer.
     */
    private val _events = Channel<DetailCollectionEvent>(Channel.BUFFERED)
    val events = _events.receiveAsFlow()

    init {
        load()
    }

    /**
     * Returns a copy of the loaded collection with its label replaced by the label in the current
     * UI state.
     */
    fun buildCollection(): CollectionUiModel = collection.run {
        val state = _uiState.value
        copy(label = state.label)
    }

    /**
     * Sets status back to Idle and leaves isLoading as it is.
     */
    fun clearLoading() = _uiState.update {
        it.copy(status = ScreenStatus.Idle)
    }

    fun showNotFound() {
        _uiState.value = _uiState.value.copy(status = ScreenStatus.NotFound)
    }

    private fun setLoading(loading: Boolean) {
        _uiState.value = _uiState.value.copy(isLoading = loading)
    }

    private fun showLoaded() {
        _uiState.value = _uiState.value.copy(status = ScreenStatus.Loaded)
    }

    // Fetches the collection on the injected dispatcher and publishes it to the screen state
    private fun launchLoad(id: Long, spacesAvailable: Boolean) =
        viewModelScope.launch(dispatcher) {
            // On failure, isLoading is cleared and the coroutine returns early, so status stays
            // where it was and collection stays unset.
            setLoading(true)
            try {
                collection = getCollectionUseCase(id, spacesAvailable)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                setLoading(false)
                return@launch
            }
            setLoading(false)
            showLoaded()
        }

    fun load() {
        // A stored "collection" takes priority over "id". For example, id "42" loads 42 with
        // spacesAvailable false, while "abc" fails toLongOrNull and ends in showNotFound.
        savedState.run {
            get<CollectionUiModel>("collection")?.let { _collection ->
                launchLoad(_collection.id, _collection.spacesAvailable)
            } ?: run {
                get<String>("id")?.toLongOrNull()?.let { _id ->
                    launchLoad(_id, false)
                } ?: run {
                    showNotFound()
                }
            }
        }
    }

    fun send(event: DetailCollectionEvent) {
        // trySend never suspends, so when the buffer is full the event is not queued.
        _events.trySend(event)
    }

    /**
     * Passes params through the collection's trackBasicScreen before logging, so this needs a
     * completed load.
     */
    fun track(name: String, params: Map<String, String>) =
        analytics.logEvent(name, collection.trackBasicScreen(params))
}
