package com.gardato.android.presentation.features.incidents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.fragment.findNavController
import app.domain.CollectionDomainModel
import com.gardato.android.R
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * The user's incidents: their collections that ended in error, each with who brought it and where
 * it was left. They are read from the server each time the screen is created; until the first
 * answer the screen shows as loading, and a failed read offers to read them again.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IncidentsScreen(fragment: IncidentsFragment) {
    val viewModel: IncidentsViewModel = viewModel(viewModelStoreOwner = fragment)
    val state by viewModel.uiStateFlow.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    val lifecycleOwner = fragment.viewLifecycleOwner

    DisposableEffect(lifecycleOwner, viewModel) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_CREATE) viewModel.fetchIncidents(true)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                is IncidentsEvent.ShowError -> {
                    val result = snackbarHostState.showSnackbar(
                        message = context.getString(R.string.incidents_error),
                        actionLabel = context.getString(R.string.incidents_retry),
                        duration = SnackbarDuration.Indefinite,
                    )
                    if (result == SnackbarResult.ActionPerformed) viewModel.fetchIncidents(true)
                }
            }
        }
    }

    Scaffold(
        modifier = Modifier.testTag("TestTagIncidents"),
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.incidents_title)) },
                navigationIcon = {
                    IconButton(onClick = { fragment.findNavController().navigateUp() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.incidents_back))
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
            when {
                state.incidentsVisible && state.incidentsList.isEmpty() -> Text(
                    text = stringResource(R.string.incidents_empty),
                    modifier = Modifier.fillMaxWidth().padding(16.dp).align(Alignment.Center),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge,
                )
                state.incidentsVisible -> LazyColumn(
                    modifier = Modifier.fillMaxSize().testTag("TestTagIncidentsList"),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    items(state.incidentsList, key = { it.id }) { IncidentCard(it) }
                }
                state.isFullLoading -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}

/**
 * Who brought the parcel (or its tracking number), its tracking number, its box and the day it was
 * left there.
 */
@Composable
private fun IncidentCard(incident: CollectionDomainModel) {
    Card(modifier = Modifier.fillMaxWidth().testTag("TestTagIncident${incident.id}")) {
        Column(modifier = Modifier.padding(16.dp)) {
            val carrier = incident.carrier?.name
            Text(text = carrier ?: incident.trackingId.orEmpty(), style = MaterialTheme.typography.titleSmall)
            if (carrier != null && incident.trackingId != null) {
                Text(text = incident.trackingId, style = MaterialTheme.typography.bodyMedium)
            }
            Text(text = stringResource(R.string.incidents_box, incident.box.code), style = MaterialTheme.typography.bodySmall)
            incident.pendingAt?.let {
                Text(
                    text = stringResource(R.string.incidents_left_on, it.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
