package com.gardato.android.presentation.features.subscriptions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.subscriptions.SubscriptionsRequestState
import com.gardato.android.R
import subscriptions.RequestSubscriptionsStep

/**
 * The offers a new user is asked about: Gardato's own and its partners', each ticked or not, then
 * saved or turned down. The sheet closes through [onDismiss] once the request is done.
 */
@Composable
fun RequestSubscriptionsScreen(
    viewModel: RequestSubscriptionsViewModel = viewModel(),
    onDismiss: () -> Unit,
) {
    val step by viewModel.uiState.collectAsState()
    var gardatoAds by rememberSaveable { mutableStateOf(false) }
    var thirdPartyAds by rememberSaveable { mutableStateOf(false) }
    var failed by rememberSaveable { mutableStateOf(false) }
    val saving = step == RequestSubscriptionsStep.Saving
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                SubscriptionsRequestState.Done -> onDismiss()
                SubscriptionsRequestState.Error -> failed = true
            }
        }
    }
    Column(modifier = Modifier.fillMaxWidth().padding(24.dp).testTag("RequestSubscriptionsTestTag")) {
        Text(text = stringResource(R.string.subscriptions_request_title), style = MaterialTheme.typography.headlineSmall)
        Text(
            text = stringResource(R.string.subscriptions_request_description),
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.padding(vertical = 12.dp),
        )
        Choice(stringResource(R.string.subscriptions_request_gardato), gardatoAds, !saving) { gardatoAds = it }
        Choice(stringResource(R.string.subscriptions_request_third_party), thirdPartyAds, !saving) { thirdPartyAds = it }
        if (failed) {
            Text(
                text = stringResource(R.string.error_generic),
                color = MaterialTheme.colorScheme.error,
                modifier = Modifier.padding(vertical = 8.dp),
            )
        }
        if (saving) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally).padding(8.dp))
        }
        Button(
            onClick = {
                failed = false
                viewModel.save(gardatoAds, thirdPartyAds)
            },
            enabled = !saving,
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        ) { Text(text = stringResource(R.string.subscriptions_request_save)) }
        TextButton(onClick = viewModel::reject, enabled = !saving, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.subscriptions_request_reject))
        }
    }
}

/** One kind of offers, ticked or not; the whole row toggles it. */
@Composable
private fun Choice(label: String, checked: Boolean, enabled: Boolean, onChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(value = checked, enabled = enabled, onValueChange = onChange)
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(checked = checked, onCheckedChange = null, enabled = enabled)
        Text(text = label, modifier = Modifier.padding(start = 8.dp))
    }
}
