/*
 * Loads collection history page by page into a state flow and turns load failures into one-off
 * events. Each loadPage call launches on the injected dispatcher and runs loadNextPage against
 * pageState. It then writes the result back to pageState. Errors become ShowError on a buffered
 * channel.
 */
package com.gardato.android.presentation.features.collections

import androidx.lifecycle.viewModelScope
import at.c0_2
import base.BaseViewModel
import com.gardato.android.R
import flags.CheckFlagUseCase
import history.GetCollectionHistoryUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import pagination.loadNextPage
import paging.PagingEvent
import paging.PagingState

class CollectionHistoryFragmentViewModel(
    private val repository: GetCollectionHistoryUseCase,
    private val preferences: CheckFlagUseCase,
    private val scope: CoroutineDispatcher,
) : BaseViewModel() {

  /**
   * The two string resources are the empty-record and completed messages.
   */
  private val pageState = MutableStateFlow(
      PagingState(R.string.your_record_is_empty, R.string.collections_completed)
  )
  val pageFlow = pageState.asStateFlow()

  /**
   * Because the channel is buffered, trySend never suspends; if the buffer is full, the event is
   * dropped.
   */
  private val events = Channel<PagingEvent>(Channel.BUFFERED)
  val eventsFlow = events.receiveAsFlow()

  fun loadPage(fetchFirst: Boolean) {
    viewModelScope.launch(scope) {
      // The suspend block is wrapped in asFlow so that catch can turn a thrown error into an
      // event.
      suspend {
        // Fetches the requested page and merges it into the items loaded so far
        loadNextPage(pageState, fetchFirst) { items, page ->
          val result = repository.execute(GetCollectionHistoryUseCase.Params(page))
          // The flag is fetched for every page and passed to c0_2.P together with the new and
          // already loaded items.
          val flag = preferences.fetch()
          Pair(c0_2.P(result.items, flag, items), result.hasMore)
        }
      }.asFlow()
          .catch { events.trySend(PagingEvent.ShowError) }
          .collect { pageState.value = it }
    }
  }

}
