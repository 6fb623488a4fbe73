package app.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** A view model whose screen renders one state of type [S] and handles one-off events of type [E]. */
abstract class UiStateViewModel<S, E> : ViewModel() {
    abstract val uiState: StateFlow<S>
    abstract val eventFlow: Flow<E>
}
