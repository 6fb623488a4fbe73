package uistate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.list.ListItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** A list screen's state, as the fragment observes it: the rows shown, or the error. */
class UiStateHolder {
    internal val mutableRendering = MutableLiveData<List<ListItem>>()
    internal val mutableError = MutableLiveData<UiMessage>()

    val rendering: LiveData<List<ListItem>> = mutableRendering
    val error: LiveData<UiMessage> = mutableError
}

/** A success's value becomes [transform]'s; a failure stays as it is. */
fun <T, R> Flow<Result<T>>.mapSuccess(transform: suspend (T) -> R): Flow<Result<R>> =
    map { result -> result.fold({ Result.success(transform(it)) }, { Result.failure(it) }) }

/** A failure becomes [transform]'s value; a success is unwrapped. */
fun <R> Flow<Result<R>>.mapError(transform: suspend (Throwable) -> R): Flow<R> =
    map { result -> result.getOrElse { transform(it) } }

/**
 * Collects the states into [holder]: the rows of each rendering, or the message of each error. A
 * failure of the flow itself is shown as [errorMessage].
 */
suspend fun Flow<UiState<List<ListItem>>>.ui(holder: UiStateHolder, errorMessage: Int) {
    try {
        collect { state ->
            when (state) {
                is UiState.Rendering -> holder.mutableRendering.postValue(state.data)
                is UiState.Error -> holder.mutableError.postValue(state.message)
            }
        }
    } catch (e: Exception) {
        if (e is kotlinx.coroutines.CancellationException) throw e
        holder.mutableError.postValue(UiMessage(errorMessage))
    }
}
