package app.history

import app.history.state.HistoryRefreshEvent
import com.gardato.android.presentation.features.history.HistoryViewModel
import kotlinx.coroutines.CancellationException

/**
 * Loads a page of the history into the view model's state, showing it as loading meanwhile.
 * [refresh] starts again from the first page. A failed load clears the loading state, keeps the
 * rows already shown, and asks the screen to offer a retry.
 */
suspend fun HistoryViewModel.loadHistory(refresh: Boolean) {
    markLoading(this)
    try {
        stateFlow.value = loadHistoryPage(refresh, this)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        stateFlow.value = stateFlow.value.copy(isLoading = false)
        eventChannel.send(HistoryRefreshEvent)
    }
}
