/*
 * Holds the history screen's list state: entries, loading flag, paging position and more-available
 * flag.
 */
package app.history.state

data class HistoryUiState(
    val isLoading: Boolean,
    val items: List<CollectionStatus>,
    val hasMore: Boolean,
    val page: Int
) {
    companion object {
        /**
         * The starting state already has loading on, with no items and page 0.
         */
        val Empty = HistoryUiState(isLoading = true, items = emptyList(), hasMore = false, page = 0)
    }
}
