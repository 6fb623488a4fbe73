package com.gardato.android.presentation.features.home

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.feature.state.CollapsableGroup
import app.feature.state.Collection
import app.feature.state.Collections2
import app.feature.state.EmptyCollections
import app.feature.state.Header
import app.feature.state.History
import app.feature.state.HomeListItem
import app.feature.state.HomeNavigation
import app.feature.state.Incidents
import app.feature.state.KnowMore
import app.feature.state.Return
import app.feature.state.NavigateDetailReturn
import app.feature.state.ReturnSmall
import app.feature.state.UserInfo
import com.gardato.android.R
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import com.gardato.android.presentation.features.home.models.ReturnUiModel
import presentation.home.ui.HomeSnackbarFlow

/**
 * The home list: the user's returns, then their collections, in progress first and then pending,
 * or a notice when there are none; above them, the way to the incidents while the user has
 * collections that ended in error. The top bar opens the account and the collections' header the
 * history; pulling the list down refreshes it. A failed refresh keeps the list shown and offers a
 * retry in a snackbar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(viewModel: HomeViewModel, onNavigation: (HomeNavigation) -> Unit, onCollection: (CollectionUiModel) -> Unit) {
    val items by viewModel.userRepository.items.collectAsState()
    val isLoading by viewModel.userRepository.isLoading.collectAsState()
    val refreshFailed by viewModel.userRepository.refreshFailed.collectAsState()
    val showIncidents by viewModel.userRepository.showIncidents.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current

    LaunchedEffect(refreshFailed) {
        if (refreshFailed) {
            HomeSnackbarFlow(snackbarHostState, context, viewModel)()
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.app_name)) },
                actions = {
                    IconButton(
                        onClick = { onNavigation(UserInfo.INSTANCE) },
                        modifier = Modifier.testTag("TestTagHomeAccount"),
                    ) {
                        Icon(Icons.Filled.AccountCircle, contentDescription = stringResource(R.string.home_account))
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { paddingValues ->
        PullToRefreshBox(
            isRefreshing = isLoading && items.isNotEmpty(),
            onRefresh = { viewModel.refreshCollections(true) },
            modifier = Modifier.padding(paddingValues).fillMaxSize(),
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize().testTag("TestTagListHome"),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The incidents' entry comes before the rest of the list.
                if (showIncidents) {
                    item { IncidentsEntry { onNavigation(Incidents.INSTANCE) } }
                }
                items(items) { item -> HomeListRow(item, onNavigation, onCollection) }
            }
            if (isLoading && items.isEmpty()) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}

/**
 * One row of the list, drawn by its kind: a header, a collection, a return, the group of returns
 * still to be dropped off, or the notice for a user without collections.
 */
@Composable
private fun HomeListRow(item: HomeListItem, onNavigation: (HomeNavigation) -> Unit, onCollection: (CollectionUiModel) -> Unit) {
    when (item) {
        is Header -> HeaderRow(item, onNavigation)
        is Collection -> CollectionCard(item.data) { onCollection(item.data) }
        is Return -> ReturnCard(item.data) { onNavigation(NavigateDetailReturn(item.data)) }
        is CollapsableGroup -> ReturnsGroup(item) { onNavigation(NavigateDetailReturn(it)) }
        is EmptyCollections -> EmptyNotice(onKnowMore = { onNavigation(KnowMore.INSTANCE) })
    }
}

/**
 * A section's title; the collections' one offers the history when the user has any.
 */
@Composable
private fun HeaderRow(header: Header, onNavigation: (HomeNavigation) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = stringResource(header.type.title),
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.weight(1f),
        )
        val type = header.type
        if (type is Collections2 && type.history) {
            TextButton(
                onClick = { onNavigation(History.INSTANCE) },
                modifier = Modifier.testTag("TestTagHomeHistory"),
            ) {
                Text(stringResource(R.string.home_history))
            }
        }
    }
}

/** The way to the user's incidents, shown while they have collections that ended in error. */
@Composable
private fun IncidentsEntry(onClick: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().testTag("TestTagHomeIncidents").clickable(onClick = onClick)) {
        Text(
            text = stringResource(R.string.home_incidents),
            style = MaterialTheme.typography.titleSmall,
            modifier = Modifier.padding(16.dp),
        )
    }
}

/**
 * Who brought the parcel (or its tracking number), where it waits and in which locker; a tap
 * opens its detail.
 */
@Composable
private fun CollectionCard(collection: CollectionUiModel, onClick: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().testTag("TestTagHomeCollection${collection.id}").clickable(onClick = onClick)) {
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

/**
 * The shop the parcel goes back to (or its carrier), its return code and the time left to drop it
 * off; a tap opens its detail.
 */
@Composable
private fun ReturnCard(item: ReturnUiModel, onClick: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().testTag("TestTagHomeReturn${item.id}").clickable(onClick = onClick)) {
        Column(modifier = Modifier.padding(16.dp)) {
            ReturnTexts(item)
        }
    }
}

/**
 * The returns still to be dropped off, folded under one title that unfolds them on a tap; a tap on
 * an unfolded return opens its detail.
 */
@Composable
private fun ReturnsGroup(group: CollapsableGroup, onReturn: (ReturnUiModel) -> Unit) {
    var expanded by rememberSaveable { mutableStateOf(false) }
    Card(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { expanded = !expanded }
                .padding(16.dp)
                .testTag("TestTagHomeReturnsGroup"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(group.title),
                style = MaterialTheme.typography.titleSmall,
                modifier = Modifier.weight(1f),
            )
            Text(text = group.data.size.toString(), style = MaterialTheme.typography.titleSmall)
            Icon(
                if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                contentDescription = null,
            )
        }
        if (expanded) {
            group.data.filterIsInstance<ReturnSmall>().forEach { row ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onReturn(row.data) }
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .testTag("TestTagHomeReturn${row.data.id}"),
                ) {
                    ReturnTexts(row.data)
                }
            }
        }
    }
}

@Composable
private fun ReturnTexts(item: ReturnUiModel) {
    val name = item.ecommerce?.name ?: item.carrier?.name
    if (name != null) {
        Text(text = name, style = MaterialTheme.typography.titleSmall)
    }
    item.trackingId?.let { Text(text = it, style = MaterialTheme.typography.bodyMedium) }
    val hours = item.expireInHours
    Text(
        text = when {
            hours == null -> stringResource(R.string.domain_model_return_is_expired)
            hours >= HOURS_IN_DAY -> (hours / HOURS_IN_DAY).toInt().let { pluralStringResource(R.plurals.returns_expire_days, it, it) }
            else -> hours.toInt().let { pluralStringResource(R.plurals.returns_expire_hours, it, it) }
        },
        style = MaterialTheme.typography.bodySmall,
    )
}

/**
 * Shown instead of the collections to a user without any: what the list is for, and a way to know
 * more.
 */
@Composable
private fun EmptyNotice(onKnowMore: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(BorderStroke(1.dp, MaterialTheme.colorScheme.outline), RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp)
            .testTag("HomeEmptyItem"),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.home_empty_title),
            modifier = Modifier.fillMaxWidth(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.home_empty_description),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        TextButton(onClick = onKnowMore, modifier = Modifier.testTag("HomeEmptyKnowMoreTestTag")) {
            Text(stringResource(R.string.home_know_more))
        }
    }
}

private const val HOURS_IN_DAY = 24L
