package com.gardato.android.presentation.features.lock.collection.tutorial

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.fragment.findNavController
import com.gardato.android.R
import com.gardato.android.presentation.features.lock.ble.LOCK_BLE_RESULT_KEY
import com.gardato.android.presentation.features.lock.ble.LOCK_BLE_RETRY

/**
 * The retry tutorial, shown when the lock refused to open: how to help the door open, and a
 * button that tries again (the opening screen below it gets the choice).
 */
@Composable
fun RetryOpenLockTutorialContent(fragment: RetryOpenLockTutorialBSDialogFragment) {
    val viewModel: RetryOpenLockTutorialViewModel = viewModel(fragment)
    val state by viewModel.valueFlow.collectAsState()
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp).testTag("TestTagRetryTutorial"),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(text = stringResource(R.string.ble_tutorial_title), style = MaterialTheme.typography.headlineSmall)
        Text(text = "${state.step}. " + stringResource(R.string.ble_tutorial_step))
        Button(
            onClick = {
                val navController = fragment.findNavController()
                navController.previousBackStackEntry?.savedStateHandle?.set(LOCK_BLE_RESULT_KEY, LOCK_BLE_RETRY)
                navController.popBackStack()
            },
            modifier = Modifier.fillMaxWidth(),
        ) { Text(text = stringResource(R.string.ble_try_again)) }
    }
}
