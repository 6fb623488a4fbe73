package com.gardato.auth.presentation.features.country

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.country.FilterState
import app.country.SelectedCountryState
import com.gardato.android.R
import com.gardato.auth.presentation.features.country.models.CountryUiModel

/**
 * The country selection: a search over the countries the service runs in and the other ones, each
 * shown with its flag, name and prefix; tapping one picks it.
 */
@Composable
fun CountrySelectionScreenContent(viewModel: CountrySelectionViewModel = viewModel()) {
    val state by viewModel.state.collectAsState()
    var filter by rememberSaveable { mutableStateOf("") }
    val onCountryClick = { country: CountryUiModel -> viewModel.onSelectionChanged(SelectedCountryState(country)) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .testTag("TestTagSelectionCountryScreen"),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = stringResource(R.string.auth_country_selection_title),
            style = MaterialTheme.typography.headlineSmall,
        )
        OutlinedTextField(
            value = filter,
            onValueChange = {
                filter = it
                viewModel.onSelectionChanged(FilterState(it))
            },
            modifier = Modifier
                .fillMaxWidth()
                .testTag("TestTagSelectionCountrySearch"),
            label = { Text(text = stringResource(R.string.auth_country_selection_search)) },
            singleLine = true,
        )
        Box(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                CountrySection(R.string.auth_country_selection_gardato, state.gardatoCountries, onCountryClick)
                CountrySection(R.string.auth_country_selection_others, state.availableCountries, onCountryClick)
            }
            // The spinner is centered over the list while the countries load.
            if (state.isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .testTag("TestTagSelectionCountryLoading")
                )
            }
        }
    }
}

/** A titled list of countries; nothing when the search leaves none of them. */
@Composable
private fun CountrySection(title: Int, countries: List<CountryUiModel>, onClick: (CountryUiModel) -> Unit) {
    if (countries.isEmpty()) return
    Text(
        text = stringResource(title),
        style = MaterialTheme.typography.titleSmall,
        modifier = Modifier.padding(vertical = 8.dp),
    )
    countries.forEach { country ->
        key(country.code) {
            CountryRow(country, onClick)
        }
    }
}

@Composable
private fun CountryRow(country: CountryUiModel, onClick: (CountryUiModel) -> Unit) {
    val flag = country.getFlagResourceId(LocalContext.current)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(country) }
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Countries without a flag drawable are shown by name alone.
        if (flag != 0) {
            Image(painter = painterResource(flag), contentDescription = null, modifier = Modifier.size(24.dp))
        }
        Text(text = "${country.name} (${country.prefix})")
    }
}
