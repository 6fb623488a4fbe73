package compose

import app.domain.CollectionDomainPage
import app.history.state.CollectionItem
import app.history.state.CollectionStatus
import app.history.state.HeaderItem
import com.gardato.android.presentation.features.home.models.toCollectionUiModel
import java.time.format.DateTimeFormatter

object ComposeScreens {

    private val MONTH = DateTimeFormatter.ofPattern("MMMM yyyy")

    /**
     * The rows of one history page: a header for each month, then that month's collections, in
     * the server's order. A collection is dated by when it finished, else by when it arrived; one
     * without either date goes under no header.
     */
    fun groupByMonth(page: CollectionDomainPage): List<CollectionStatus> {
        val rows = mutableListOf<CollectionStatus>()
        var month: String? = null
        for (collection in page.items) {
            val date = collection.finishedAt ?: collection.pendingAt
            val text = date?.format(MONTH)?.replaceFirstChar { it.titlecase() }
            if (text != null && text != month) {
                rows += HeaderItem(text)
                month = text
            }
            rows += CollectionItem(collection.toCollectionUiModel())
        }
        return rows
    }
}
