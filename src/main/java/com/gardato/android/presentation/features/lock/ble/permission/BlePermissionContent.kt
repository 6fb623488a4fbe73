package com.gardato.android.presentation.features.lock.ble.permission

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import ble.BleAvailability as PhoneBluetooth
import bluetooth.AndroidBluetoothStatus
import com.gardato.android.R

/**
 * The opening's first step: Bluetooth must be allowed to the app (and, for a lock that needs it,
 * the phone's location), on, and there at all. The system asks for what is missing; once all is
 * there, [onReady] goes on to the opening. A refusal leaves a button to ask again.
 */
@Composable
fun BlePermissionContent(viewModel: PermissionViewModel, onReady: () -> Unit) {
    val context = LocalContext.current
    val bluetooth = remember(context) { AndroidBluetoothStatus(context.applicationContext) }
    val state by viewModel.uiStateFlow.collectAsState()
    var denied by rememberSaveable { mutableStateOf(false) }
    var withLocation by rememberSaveable { mutableStateOf(false) }
    val check = {
        when (bluetooth.state) {
            PhoneBluetooth.ENABLE -> onReady()
            PhoneBluetooth.DISABLE -> viewModel.handleStatus(BleAvailability.DISABLED)
            else -> viewModel.handleStatus(BleAvailability.UNSUPPORTED)
        }
    }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
        denied = !results.values.all { it }
        if (!denied) check()
    }
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { event ->
            when (event) {
                is BleContinueEvent, is BleLocationPermissionEvent -> {
                    withLocation = event is BleLocationPermissionEvent
                    if (bluetooth.hasPermission() && !withLocation) check() else viewModel.handleStatus(BleAvailability.PERMISSIONS_REQUIRED)
                }
                BleRequestPermission -> launcher.launch(permissions(withLocation))
            }
        }
    }
    when {
        state == BleDisabledState -> {
            Text(text = stringResource(R.string.ble_disabled), style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
            Button(onClick = check) { Text(text = stringResource(R.string.ble_try_again)) }
        }
        state == BleUnavailableState ->
            Text(text = stringResource(R.string.ble_unavailable), style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
        denied -> {
            Text(text = stringResource(R.string.ble_permission_message), textAlign = TextAlign.Center)
            Button(onClick = { viewModel.onPermissionResult(BleAvailability.PERMISSIONS_REQUIRED) }) {
                Text(text = stringResource(R.string.ble_permission_allow))
            }
        }
        else -> CircularProgressIndicator()
    }
}

private fun permissions(withLocation: Boolean): Array<String> {
    val bluetooth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    } else {
        listOf(Manifest.permission.ACCESS_FINE_LOCATION)
    }
    val location = if (withLocation) listOf(Manifest.permission.ACCESS_FINE_LOCATION) else emptyList()
    return (bluetooth + location).distinct().toTypedArray()
}
