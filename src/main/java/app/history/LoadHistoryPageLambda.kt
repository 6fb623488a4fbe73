package app.history

import app.collections.PageRequest
import app.domain.CollectionDomainPage
import app.history.state.HistoryUiState
import compose.ComposeScreens
import com.gardato.android.presentation.features.history.HistoryViewModel
import jf.g_2

suspend fun loadHistoryPage(refresh: Boolean, viewModel: HistoryViewModel): HistoryUiState {
    val flowState = viewModel.stateFlow
    if (refresh) {
        // A refresh starts again from the first page
        flowState.value = flowState.value.copy(page = 0)
    }
    // The page is read after the reset, so a refresh always requests page 0.
    val page = viewModel.repository.dispatch(PageRequest(flowState.value.page)) as CollectionDomainPage
    // The first page replaces the list, later pages are merged with the loaded items
    val items = if (flowState.value.page == 0) {
        ComposeScreens.groupByMonth(page)
    } else {
        g_2.W0(g_2.r1(ComposeScreens.groupByMonth(page), flowState.value.items))
    }
    // nextPage is one past the page just requested, e.g. loading page 2 gives 3.
    val nextPage = flowState.value.page + 1
    return HistoryUiState(false, items, page.hasMore, nextPage)
}
