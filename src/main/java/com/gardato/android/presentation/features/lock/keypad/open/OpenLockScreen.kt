package com.gardato.android.presentation.features.lock.keypad.open

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.findFragment
import androidx.navigation.fragment.findNavController
import app.openlock.ShowCodeState
import app.openlock.TryAgainState
import app.openlock.AutoFixState
import app.openlock.OnBoardingState
import androidx.compose.runtime.LaunchedEffect
import openlock.coroutines.ActionOpenLockFragmentToAutoFixDialogFragment
import helpers.navigateToDirection
import com.gardato.android.R

/**
 * The keypad opening: the code that the server gives for the box, to be typed on the locker's
 * keypad. When the door does not open, the auto fix asks what happened (the first time) and a
 * new code is asked for; a stuck package opens its dialog,
 * after which the door is opened again. With no codes left, the screen says so.
 */
@Composable
fun OpenLockScreen(viewModel: OpenLockViewModel) {
    val state by viewModel.uiState.collectAsState()
    val view = LocalView.current
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            if (event is AutoFixState) {
                view.findFragment<OpenLockFragment>().navigateToDirection(ActionOpenLockFragmentToAutoFixDialogFragment(event.collection))
            }
            if (event is OnBoardingState) {
                view.findFragment<OpenLockFragment>().findNavController().navigate(R.id.action_openLockFragment_to_onboardingOpenLockBSDialogFragment)
            }
        }
    }
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp).testTag("TestTagKeypadOpen"),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        TextButton(onClick = { view.findFragment<OpenLockFragment>().findNavController().navigateUp() }) {
            Text(stringResource(R.string.keypad_back))
        }
        Text(text = stringResource(R.string.keypad_identification_title, state.boxNumber), style = MaterialTheme.typography.titleLarge)
        when (val status = state.codeStatus) {
            is ShowCodeState -> {
                Text(text = stringResource(R.string.keypad_open_type_code))
                Text(text = status.code, style = MaterialTheme.typography.displayMedium, modifier = Modifier.testTag("TestTagKeypadCode"))
                OutlinedButton(onClick = { viewModel.onAutoFixRequested(false) }) {
                    Text(stringResource(R.string.keypad_open_door_not_open))
                }
                OutlinedButton(onClick = {
                    view.findFragment<OpenLockFragment>().findNavController()
                        .navigate(R.id.action_openLockFragment_to_openBoxStuckPackageDialogFragment, bundleOf("isLock1" to false))
                }) {
                    Text(stringResource(R.string.keypad_open_package_stuck))
                }
            }
            is TryAgainState ->
                if (state.isMaxCodesReached) {
                    Text(text = stringResource(R.string.openlock_maxcodes_description))
                } else {
                    Text(text = stringResource(R.string.keypad_open_failed))
                    Button(onClick = viewModel::retryOpening) { Text(stringResource(R.string.keypad_open_try_again)) }
                }
            else -> {
                Text(text = stringResource(R.string.keypad_open_loading))
                CircularProgressIndicator()
            }
        }
    }
}
