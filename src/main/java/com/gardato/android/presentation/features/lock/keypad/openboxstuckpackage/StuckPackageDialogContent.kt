package com.gardato.android.presentation.features.lock.keypad.openboxstuckpackage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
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
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.openbox.StuckPackageAction
import com.gardato.android.R
import openbox.ScreenState
import theme.AppTheme

/** The key under which the dialog tells the opening below it that the door is to be opened again. */
const val RESULT_PACKAGE_STUCK = "RESULT_PACKAGE_STUCK"

/**
 * The stuck package's dialog: how to free the package (the first time) or a plain offer to open the
 * door again, its confirmation, then the end, which closes the dialog and has the opening below ask
 * for the door to be opened again.
 */
@Composable
fun StuckPackageDialogContent(fragment: OpenBoxStuckPackageDialogFragment) {
    val viewModel = remember(fragment) { ViewModelProvider(fragment)[OpenBoxStuckPackageDialogFragmentViewModel::class.java] }
    val state by viewModel.uiState.collectAsState()
    LaunchedEffect(viewModel) {
        viewModel.actionFlow.collect { action ->
            if (action == StuckPackageAction.DISMISS) {
                val navController = fragment.findNavController()
                navController.previousBackStackEntry?.savedStateHandle?.set(RESULT_PACKAGE_STUCK, true)
                navController.popBackStack()
            }
        }
    }
    val (text, button) = when (state.screenState) {
        ScreenState.START -> R.string.stuck_package_start to R.string.stuck_package_open_again
        ScreenState.RETRY -> R.string.stuck_package_retry to R.string.stuck_package_open_again
        ScreenState.CONFIRM -> R.string.stuck_package_confirm to R.string.stuck_package_confirm_button
        ScreenState.DONE -> R.string.stuck_package_done to R.string.stuck_package_done_button
    }
    AppTheme {
        Column(
            modifier = Modifier.fillMaxWidth().padding(24.dp).testTag("TestTagStuckPackage"),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(text = stringResource(R.string.stuck_package_title), style = MaterialTheme.typography.titleLarge)
            Text(text = stringResource(text))
            Button(onClick = viewModel::onActionClicked) { Text(stringResource(button)) }
        }
    }
}
