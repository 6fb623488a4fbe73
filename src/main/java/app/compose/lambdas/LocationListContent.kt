/*
 * Composables for the location selection screen body. The scaffold variant pads and fills its box,
 * then stacks a loading indicator over the selection content. The plain list variant delegates to
 * LocationListSection. The refresh variant builds a tagged LazyColumn from locationListItems.
 */
package app.compose.lambdas

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.location.model.LocationAction
import app.location.model.LocationSelectionUiState
import app.ui.theme.AppTheme

@Composable
fun LocationScaffoldContent(
    paddingValues: PaddingValues,
    state: LocationSelectionUiState,
    onLocationClick: (LocationAction) -> Unit,
) {
    // Scaffold padding comes before fillMaxSize, so the box fills only the space left inside the
    // bars.
    Box(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
        LocationSelectionContent(Modifier.fillMaxWidth(), state, onLocationClick)
        // Loading overlay drawn above the content
        if (state.isLoading) {
            LoadingIndicator()
        }
    }
}

@Composable
fun LocationListContent(
    state: LocationSelectionUiState,
    onLocationClick: (LocationAction) -> Unit,
) {
    // Adds no padding or loading indicator, unlike LocationScaffoldContent.
    LocationListSection(
        state = state,
        onLocationClick = onLocationClick
    )
}

@Composable
fun LocationPullToRefreshContent(
    state: LocationSelectionUiState,
    onLocationClick: (LocationAction) -> Unit,
) {
    // The test tag lets UI tests find the list, and the padding is horizontal only, so rows reach
    // the top and bottom edges.
    LazyColumn(
        modifier = Modifier.fillMaxSize().testTag("TestTagLocationSelectionList"),
        contentPadding = PaddingValues(horizontal = AppTheme.dimens.screenPadding),
    ) {
        locationListItems(state, onLocationClick)
    }
}
