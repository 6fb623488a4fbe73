package com.gardato.android.presentation.features.lock.collection.autofix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import androidx.navigation.fragment.findNavController
import app.autofix.AutoFixDialogFragmentArgs
import com.gardato.android.R
import com.gardato.android.presentation.features.lock.ble.LOCK_BLE_CONTACT
import com.gardato.android.presentation.features.lock.ble.LOCK_BLE_NOT_PICKUP
import com.gardato.android.presentation.features.lock.ble.LOCK_BLE_RESULT_KEY
import com.gardato.android.presentation.features.lock.ble.LOCK_BLE_RETRY
import com.google.firebase.analytics.FirebaseAnalytics
import home.presentation.mappers.collectionToBundle

/**
 * The autofix dialog, shown when the lock refused to open again after the retry tutorial: the
 * user tries once more, says that the parcel could not be picked up, or asks support. The choice
 * goes back to the opening screen below it.
 */
@Composable
internal fun AutoFixAlert(args: AutoFixDialogFragmentArgs, analytics: FirebaseAnalytics, onDismiss: () -> Unit) {
    val view = LocalView.current
    val choose = { choice: String ->
        analytics.logEvent("open_lock_autofix_option", args.collection.collectionToBundle(mapOf("option" to choice)))
        view.findFragment<AutoFixDialogFragment>().findNavController().previousBackStackEntry?.savedStateHandle
            ?.set(LOCK_BLE_RESULT_KEY, choice)
        onDismiss()
    }
    Box(modifier = Modifier.fillMaxSize().background(Color(0x99000000)), contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(24.dp).background(MaterialTheme.colorScheme.surface)
                .padding(24.dp).testTag("TestTagAutoFix"),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(text = stringResource(R.string.ble_autofix_title), style = MaterialTheme.typography.headlineSmall)
            Text(text = stringResource(R.string.ble_autofix_message))
            Button(onClick = { choose(LOCK_BLE_RETRY) }, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.ble_autofix_retry))
            }
            OutlinedButton(onClick = { choose(LOCK_BLE_NOT_PICKUP) }, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.ble_autofix_not_pickup))
            }
            TextButton(onClick = { choose(LOCK_BLE_CONTACT) }, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.ble_autofix_contact))
            }
        }
    }
}
