/*
 * Provides composable bodies for the home screen that share one HomeListState and one collection
 * callback. The padded scaffold body hosts the pull-to-refresh box, the list inside it draws its
 * rows through homeListItems, and the load-more item starts an effect tied to the state.
 */
package presentation.home.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import components.HomeLoadMore
import components.appDimens
import app.lock.dialogs.ConsumeStateSuspendLambda
import list.homeListItems
import refresh.HomePullRefresh
import state.HomeListState

/**
 * Content slots of the home screen: the scaffold body, a list item and the
 * list shown inside the pull-to-refresh box.
 */
class HomeListContent(
    private val viewModelState: HomeListState,
    private val onRefresh: (CollectionUiModel) -> Unit,
) {
    @Composable
    fun paddedContent(paddingValues: PaddingValues) {
        Box(
            modifier = Modifier.padding(paddingValues),
            contentAlignment = Alignment.TopStart,
        ) {
            HomePullRefresh(viewModelState, onRefresh)
        }
    }

    @Composable
    fun itemContent(itemScope: LazyItemScope) {
        HomeLoadMore()
        // Keyed on viewModelState, so the effect runs once when it enters composition and is
        // cancelled and restarted only when a different state object is passed.
        LaunchedEffect(viewModelState) {
            // The effect's own CoroutineScope is handed to the lambda, so its work ends when the
            // effect leaves composition.
            ConsumeStateSuspendLambda(onRefresh).invoke(this)
        }
    }

    @Composable
    fun refreshContent(boxScope: BoxScope) {
        // The same spacing value pads all four sides of the list content.
        val spacing = appDimens().spacing
        LazyColumn(
            modifier = Modifier.fillMaxSize().testTag("TestTagListHome"),
            contentPadding = PaddingValues(spacing),
        ) {
            // Tagged for UI tests.
            homeListItems(viewModelState, onRefresh)
        }
    }
}
