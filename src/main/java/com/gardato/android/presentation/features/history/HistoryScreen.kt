package com.gardato.android.presentation.features.history

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.findNavController
import app.history.ActionHistoryFragmentToNavgraphCollectionDetail
import j2.navigate as navigateTo
import app.history.state.CollectionItem
import app.history.state.HeaderItem
import app.history.state.HistoryUiState
import app.history.state.NavigateDetail
import app.history2.HistoryCollectLambda
import com.gardato.android.R
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import j2.navigate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * The user's past collections, a header for each month. The first page loads each time the screen
 * is created; the next one when the list is scrolled to its end. Tapping a collection opens its
 * detail. A failed load offers a retry in a snackbar.
 */
@Composable
fun HistoryScreen(viewModel: HistoryViewModel = viewModel()) {
    val state by viewModel.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    val view = LocalView.current
    val lifecycleOwner = LocalLifecycleOwner.current

    DisposableEffect(lifecycleOwner, viewModel) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_CREATE) viewModel.setLoading(true)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    LaunchedEffect(viewModel) {
        HistoryCollectLambda(viewModel, snackbarHostState, context)(this)
    }

    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
            HistoryContent(state) { action ->
                when (action) {
                    is NavigateDetail -> view.findNavController()
                        .navigateTo(ActionHistoryFragmentToNavgraphCollectionDetail(action.collection))
                    LoadMore -> viewModel.setLoading(false)
                }
            }
            if (state.isLoading) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}

/** Asks for the next page of the history. */
private object LoadMore

@Composable
private fun HistoryContent(state: HistoryUiState, onAction: (Any) -> Unit) {
    val requestedPage = remember { mutableStateOf<Any?>(null) }
    if (state.items.isEmpty() && !state.isLoading) {
        Text(
            text = stringResource(R.string.your_record_is_empty),
            modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("HistoryEmptyTestTag"),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        return
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize().testTag("TestTagHistoryList"),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        itemsIndexed(state.items) { index, item ->
            when (item) {
                is HeaderItem -> Text(text = item.text, style = MaterialTheme.typography.titleMedium)
                is CollectionItem -> HistoryCollectionCard(item.collection) { onAction(NavigateDetail(item.collection)) }
            }
            // Reaching the last row asks for the next page, once per page.
            if (index == state.items.lastIndex && state.hasMore && !state.isLoading && requestedPage.value != state.page) {
                LaunchedEffect(state.page) {
                    requestedPage.value = state.page
                    onAction(LoadMore)
                }
            }
        }
    }
}

/** Who brought the parcel (or its tracking number), where it was picked up and when it ended. */
@Composable
private fun HistoryCollectionCard(collection: CollectionUiModel, onClick: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth().testTag("TestTagHistoryCollection${collection.id}").clickable(onClick = onClick),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            val sender = collection.carrier?.name ?: collection.trackingId
            if (sender != null) {
                Text(text = sender, style = MaterialTheme.typography.titleSmall)
            }
            Text(
                text = collection.formattedAddress ?: collection.locationCode,
                style = MaterialTheme.typography.bodyMedium,
            )
            val date = collection.finishedAt ?: collection.deliveryDate
            if (date != null) {
                Text(
                    text = date.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
