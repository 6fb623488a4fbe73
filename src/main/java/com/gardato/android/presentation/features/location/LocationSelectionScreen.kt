package com.gardato.android.presentation.features.location

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.location.fetchCurrentLocation
import app.location.model.LocationEvent
import app.location.sendEvent
import com.gardato.android.R
import com.gardato.android.presentation.features.location.models.LocationSelectionResultUiModel
import com.gardato.android.presentation.features.location.models.LocationUiModel
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import kotlinx.coroutines.launch

/** The screen's title, which the screens that open it give. */
const val ARG_LOCATION_SELECTION_TITLE = "title"

/**
 * Set by the sign-up, whose account doesn't exist yet: the picked location is handed back under
 * [RESULT_LOCATION_SELECTION] instead of being saved to the account.
 */
const val ARG_LOCATION_SELECTION_RETURN_LOCATION = "returnLocation"

/** The key of the [LocationSelectionResultUiModel] left in the previous screen's saved state. */
const val RESULT_LOCATION_SELECTION = "RESULT_LOCATION_SELECTION"

/**
 * The lockers' locations around the device, to pick one from. The device's location is looked up
 * as soon as the location permission is granted; it is asked for when the screen first shows, and
 * again with the current location's button.
 */
@Composable
internal fun LocationSelectionFragment.LocationSelectionScreen() {
    val state by viewModel.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val genericError = stringResource(R.string.shared_error_try_again)
    val notFound = stringResource(R.string.location_selection_not_found)

    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                LocationEvent.ErrorEvent -> snackbarHostState.showSnackbar(genericError)
                LocationEvent.ClearSearchEvent -> snackbarHostState.showSnackbar(notFound)
                LocationEvent.LocationSavedEvent -> onLocationSaved()
            }
        }
    }
    LaunchedEffect(viewModel) {
        if (viewModel.uiState.value.hasPermissions == null) {
            requestLocationPermission()
        }
    }
    LaunchedEffect(state.hasPermissions) {
        if (state.hasPermissions == true) {
            fetchCurrentLocation()
        }
    }

    Scaffold(
        modifier = Modifier.testTag("TestTagLocationSelection"),
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .padding(16.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(
                text = arguments?.getString(ARG_LOCATION_SELECTION_TITLE).orEmpty(),
                style = MaterialTheme.typography.headlineSmall,
            )
            OutlinedButton(
                onClick = { onUseCurrentLocationClicked() },
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("TestTagLocationSelectionCurrentLocation"),
                enabled = !state.isFullLoading,
            ) {
                Text(text = stringResource(R.string.location_selection_use_current_location))
            }
            if (state.isLoading || state.isFullLoading) {
                CircularProgressIndicator(modifier = Modifier.testTag("TestTagLocationSelectionLoading"))
            }
            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                items(state.locations) { item ->
                    when (item) {
                        is LocationUiModel.Location -> LocationRow(item, enabled = !state.isFullLoading) { onLocationPicked(item) }
                        LocationUiModel.Search -> SearchRow { onSearchClicked() }
                        LocationUiModel.LeadCreation -> TextButton(
                            onClick = { onLeadCreationClicked() },
                            modifier = Modifier.testTag("TestTagLocationSelectionLeadCreation"),
                        ) {
                            Text(text = stringResource(R.string.location_selection_lead_creation))
                        }
                    }
                }
            }
        }
    }
}

/** A location of the list: its code, with its address under it. */
@Composable
private fun LocationRow(location: LocationUiModel.Location, enabled: Boolean, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClick)
            .padding(vertical = 12.dp)
            .testTag("TestTagLocationSelectionLocation"),
    ) {
        Text(text = location.code, style = MaterialTheme.typography.titleMedium)
        Text(
            text = "${location.address.line1}, ${location.address.city}",
            style = MaterialTheme.typography.bodyMedium,
        )
    }
    HorizontalDivider()
}

/** The entry that opens the search of another place. */
@Composable
private fun SearchRow(onClick: () -> Unit) {
    Text(
        text = stringResource(R.string.location_selection_search),
        style = MaterialTheme.typography.bodyLarge,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 12.dp)
            .testTag("TestTagLocationSelectionSearch"),
    )
    HorizontalDivider()
}

/**
 * Opens the search of another place in the phone's country, asking only for its coordinates,
 * address and name.
 */
private fun LocationSelectionFragment.onSearchClicked() {
    firebaseAnalytics.logEvent("search_other_location_clicked", Bundle())
    val fields = listOf(Place.Field.LAT_LNG, Place.Field.ADDRESS, Place.Field.NAME)
    val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
        .setCountry(resources.configuration.locales[0].country)
        .build(requireContext())
    searchLauncher.launch(intent)
}

/**
 * A place picked with its coordinates lists the lockers around it; a search that hands nothing
 * back is an error, whatever its result, and one left otherwise changes nothing.
 */
internal fun LocationSelectionFragment.onPlaceSearched(resultCode: Int, intent: Intent?) {
    if (intent == null) {
        lifecycleScope.launch { viewModel.sendEvent(LocationEvent.ErrorEvent) }
    } else if (resultCode == Activity.RESULT_OK) {
        val place = Autocomplete.getPlaceFromIntent(intent)
        place.latLng?.let { viewModel.saveLocation(it.latitude, it.longitude, place.name, true) }
    }
}

/** Asks for a locker where there is none, on the web. */
private fun LocationSelectionFragment.onLeadCreationClicked() {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.location_selection_lead_creation_url))))
}

/** Granted already, the permission is recorded; otherwise the user is asked for it. */
private fun LocationSelectionFragment.requestLocationPermission() {
    val permission = Manifest.permission.ACCESS_FINE_LOCATION
    if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
        viewModel.setLocationServicesEnabled(true)
    } else {
        permissionLauncher.launch(permission)
    }
}

/** With the permission, the device's location is looked up again; without it, it is asked for. */
private fun LocationSelectionFragment.onUseCurrentLocationClicked() {
    firebaseAnalytics.logEvent("use_current_location_clicked", Bundle())
    if (viewModel.uiState.value.hasPermissions == true) {
        // Tied to the view's lifecycle, so the lookup is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { fetchCurrentLocation() }
    } else {
        requestLocationPermission()
    }
}

/**
 * The sign-up gets the picked location back in its saved state and is shown again; anywhere else
 * the location is saved as the account's.
 */
private fun LocationSelectionFragment.onLocationPicked(location: LocationUiModel.Location) {
    if (arguments?.getBoolean(ARG_LOCATION_SELECTION_RETURN_LOCATION) == true) {
        val navController = findNavController()
        navController.previousBackStackEntry?.savedStateHandle
            ?.set(RESULT_LOCATION_SELECTION, LocationSelectionResultUiModel.Selected(location))
        navController.navigateUp()
    } else {
        viewModel.selectLocation(location)
    }
}

/**
 * The account's location is saved: the screen before is told so under "LOCATION_SELECTION_RESULT"
 * before this one is left, while it is still the current one.
 */
private fun LocationSelectionFragment.onLocationSaved() {
    firebaseAnalytics.logEvent("update_location_completed", Bundle())
    val navController = findNavController()
    navController.previousBackStackEntry?.savedStateHandle?.set("LOCATION_SELECTION_RESULT", true)
    navController.navigateUp()
}
