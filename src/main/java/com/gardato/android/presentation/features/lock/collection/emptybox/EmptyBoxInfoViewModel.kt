/*
 * Builds the UI state for the empty-box info screen from a collection kept in the saved state.
 * Construction seeds the state with the collection id as text and a formatted delivery date. It
 * then launches two coroutines on the injected dispatcher, one loading the boxes and one loading
 * the location, whose order of completion is not fixed.
 */
package com.gardato.android.presentation.features.lock.collection.emptybox

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.gardato.android.presentation.features.collections.models.CollectionUiModel
import emptyboxstate.EmptyBoxInfoUiState
import extensions.toFormattedDate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.BoxRepository
import repository.CollectionRepository
import repository.LockRepository

internal class EmptyBoxInfoViewModel(
  private val savedStateHandle: SavedStateHandle,
  private val collectionRepository: CollectionRepository,
  private val boxRepository: BoxRepository,
  private val lockRepository: LockRepository,
  private val dispatcher: CoroutineDispatcher,
) : BaseViewModel() {

  /**
   * Each access reads the saved state again. A missing "collection" entry throws
   * IllegalArgumentException, and since collectionId reads this during construction, the view
   * model cannot be created without it.
   */
  private val collection: CollectionUiModel
    get() =
      requireNotNull(
        savedStateHandle.get<CollectionUiModel>(
          key = "collection",
        )
      )

  /**
   * Buffered, so sends suspend only once the buffer is full; receiveAsFlow hands each event to
   * just one collector.
   */
  val eventChannel = Channel<Any>(Channel.BUFFERED)
  val events = eventChannel.receiveAsFlow()

  private val mutableState = MutableStateFlow(EmptyBoxInfoUiState.Initial)

  val state = mutableState.asStateFlow()

  /**
   * Must stay declared before init, because property initializers and init blocks run in
   * declaration order and init reads this value.
   */
  private val collectionId = collection.collectionId

  init {
    mutableState.value =
      mutableState.value.copy(
        collectionId = collectionId.toString(),
        deliveryDate = collection.deliveryDate?.toFormattedDate()
      )

    viewModelScope.launch(dispatcher) { loadBoxList() }
    viewModelScope.launch(dispatcher) { loadLocation() }
  }

  private suspend fun loadLocation() {
  }

  private suspend fun loadBoxList() {
    val boxes = boxRepository.getAllBoxesByCollectionId(collectionId)
    val uiModels = boxes.map { it.toUiModel(context = 0) }

    mutableState.update {
      it.copy(
        collectionId = collectionId.toString()
      )
    }

    // True if at least one box reports isRequesting; an empty box list gives false.
    val hasRequestingLockBox = uiModels.any { it.livedInfo.isRequesting }
    collectLives(checkRequesting = hasRequestingLockBox)
  }

  private suspend fun collectLives(checkRequesting: Boolean) {
  }
}
