package com.gardato.android.presentation.features.lock.ble

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.stuck.ConfirmCollection
import app.stuck.NavigateToAutoFix
import app.stuck.NavigateToBack
import app.stuck.NavigateToReview
import app.stuck.OnDismissBottomSheet
import app.stuck.OnInit
import app.stuck.OnOpenChat
import app.stuck.OnRetry
import app.stuck.OpenNavigationEvent
import app.stuck.OpeningBlocked
import app.stuck.StuckBase
import app.stuck.TutorialBase
import app.stuck.WaitingToClose
import com.gardato.android.R
import com.gardato.android.presentation.features.lock.ble.permission.BlePermissionContent
import helpers.observeFragmentResult
import lock.ActionToReview

/** The key under which the retry tutorial and the autofix dialog hand the user's choice back. */
const val LOCK_BLE_RESULT_KEY = "lock_ble_result"
const val LOCK_BLE_RETRY = "retry"
const val LOCK_BLE_NOT_PICKUP = "not_pickup"
const val LOCK_BLE_CONTACT = "contact"

/**
 * The opening of the collection's box by Bluetooth: once Bluetooth is allowed and on (the permission
 * step), it starts, then shows each status
 * of the opening (getting the key, connecting, the box open) and its problems. A lock that refuses
 * to open leads to the retry tutorial; refusing again, to the autofix dialog, whose choices are to
 * try again, to say that the parcel could not be picked up (the not-picked-up screen) or to ask
 * support.
 */
@Composable
fun LockBleFragmentContent(fragment: LockBleFragment) {
    val viewModel = fragment.openViewModel
    val state by viewModel.stateFlow.collectAsState()
    var ready by rememberSaveable { mutableStateOf(false) }
    var started by rememberSaveable { mutableStateOf(false) }
    var refusals by rememberSaveable { mutableIntStateOf(0) }
    var notPickedUp by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(ready) {
        if (ready && !started) {
            started = true
            viewModel.onAction(OnInit.instance)
        }
    }
    LaunchedEffect(viewModel) {
        fragment.observeFragmentResult(LOCK_BLE_RESULT_KEY) { choice ->
            when (choice) {
                LOCK_BLE_RETRY -> {
                    viewModel.onAction(OnDismissBottomSheet.instance)
                    viewModel.onAction(OnRetry.instance)
                }
                LOCK_BLE_NOT_PICKUP -> viewModel.onAction(NavigateToAutoFix.instance)
                // The refusal stays on the screen, with its way to try again.
                LOCK_BLE_CONTACT -> viewModel.onAction(OnOpenChat.instance)
            }
        }
        viewModel.navigationFlow.collect { event ->
            val navController = fragment.findNavController()
            when (event) {
                // The collection's rating follows its opening, over the collections.
                OpenNavigationEvent.NAVIGATE_TO_REVIEW -> {
                    navController.popBackStack(R.id.navgraph_collection_detail, true)
                    navController.navigate(ActionToReview(false, fragment.viewModel.collection.id))
                }
                OpenNavigationEvent.NAVIGATE_TO_NOT_PICKUP -> notPickedUp = true
                else -> navController.navigateUp()
            }
        }
    }
    LaunchedEffect(state.bottomSheet) {
        if (state.bottomSheet == OpeningBlocked.instance) {
            refusals++
            val navController = fragment.findNavController()
            if (refusals == 1) {
                navController.navigate(R.id.action_lock_ble_to_retry_tutorial)
            } else {
                navController.navigate(R.id.action_lock_ble_to_autofix, bundleOf("collection" to viewModel.collection))
            }
        }
    }
    Column(modifier = Modifier.fillMaxSize().testTag("TestTagLockBle")) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { viewModel.onAction(NavigateToBack.instance) }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.ble_close))
            }
            Text(
                text = stringResource(R.string.ble_open_title, viewModel.collection.lockerNumber.toString()),
                style = MaterialTheme.typography.titleLarge,
            )
        }
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        ) {
            val sheet = state.bottomSheet
            val status = state.openingStatus
            when {
                !ready -> BlePermissionContent(fragment.permissionViewModel) { ready = true }
                notPickedUp -> NotPickedUp(fragment)
                sheet is StuckBase -> {
                    Text(text = stringResource(sheet.titleRes), style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
                    Text(text = stringResource(sheet.messageRes), textAlign = TextAlign.Center)
                    Button(onClick = {
                        viewModel.onAction(OnDismissBottomSheet.instance)
                        viewModel.onAction(OnRetry.instance)
                    }) { Text(text = stringResource(R.string.ble_try_again)) }
                }
                status == ConfirmCollection.instance || status == WaitingToClose.instance -> {
                    Text(text = stringResource(status.labelRes), style = MaterialTheme.typography.headlineSmall)
                    Text(text = stringResource(R.string.ble_status_open_hint), textAlign = TextAlign.Center)
                    Button(onClick = { viewModel.onAction(NavigateToReview.instance) }, modifier = Modifier.fillMaxWidth()) {
                        Text(text = stringResource(R.string.ble_done))
                    }
                }
                status is TutorialBase -> {
                    Text(text = stringResource(status.textRes), textAlign = TextAlign.Center)
                    OutlinedButton(onClick = { viewModel.onAction(app.stuck.ShowHowOpenWhenStuck.instance) }) {
                        Text(text = stringResource(status.labelRes))
                    }
                }
                else -> {
                    CircularProgressIndicator()
                    Text(text = stringResource(status.labelRes), textAlign = TextAlign.Center)
                }
            }
        }
    }
}

/** The parcel could not be picked up: it stays pending in its box, and support has been told. */
@Composable
private fun NotPickedUp(fragment: LockBleFragment) {
    val collection = fragment.notPickupViewModel.collection
    Text(text = stringResource(R.string.ble_not_pickup_title), style = MaterialTheme.typography.headlineSmall)
    Text(text = stringResource(R.string.ble_not_pickup_message, collection.lockerNumber.toString()), textAlign = TextAlign.Center)
    Button(
        onClick = { fragment.findNavController().popBackStack(R.id.navgraph_collection_detail, true) },
        modifier = Modifier.fillMaxWidth(),
    ) { Text(text = stringResource(R.string.ble_done)) }
}

