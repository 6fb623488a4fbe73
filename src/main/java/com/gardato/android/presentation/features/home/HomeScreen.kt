package com.gardato.android.presentation.features.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.feature.state.Collection
import app.feature.state.Header
import app.feature.state.HomeListItem
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import presentation.home.ui.HomeSnackbarFlow

/**
 * The home list: the user's collections, in progress first, then pending. A failed refresh keeps
 * the list shown and offers a retry in a snackbar.
 */
@Composable
fun HomeScreen(viewModel: HomeViewModel) {
    val items by viewModel.userRepository.items.collectAsState()
    val isLoading by viewModel.userRepository.isLoading.collectAsState()
    val refreshFailed by viewModel.userRepository.refreshFailed.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current

    LaunchedEffect(refreshFailed) {
        if (refreshFailed) {
            HomeSnackbarFlow(snackbarHostState, context, viewModel)()
        }
    }

    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
            LazyColumn(
                modifier = Modifier.fillMaxSize().testTag("TestTagListHome"),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                items(items) { item -> HomeListRow(item) }
            }
            if (isLoading) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}

/**
 * A header shows its title; a collection its card. Rows of the other kinds (returns, groups, the
 * empty notice) are not part of this list yet and show nothing.
 */
@Composable
private fun HomeListRow(item: HomeListItem) {
    when (item) {
        is Header -> Text(
            text = stringResource(item.type.title),
            style = MaterialTheme.typography.titleMedium,
        )
        is Collection -> CollectionCard(item.data)
    }
}

/**
 * Who brought the parcel (or its tracking number), where it waits and in which locker.
 */
@Composable
private fun CollectionCard(collection: CollectionUiModel) {
    Card(modifier = Modifier.fillMaxWidth().testTag("TestTagHomeCollection${collection.id}")) {
        Column(modifier = Modifier.padding(16.dp)) {
            val sender = collection.carrier?.name ?: collection.trackingId
            if (sender != null) {
                Text(text = sender, style = MaterialTheme.typography.titleSmall)
            }
            Text(
                text = collection.formattedAddress ?: collection.locationCode,
                style = MaterialTheme.typography.bodyMedium,
            )
            Text(
                text = "${collection.boxCode} · ${collection.lockerNumber}",
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
