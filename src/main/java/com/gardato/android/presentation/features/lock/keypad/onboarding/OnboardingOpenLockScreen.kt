package com.gardato.android.presentation.features.lock.keypad.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewModelScope
import app.lock.onboarding.collectOnboardingPipeline
import app.lock.onboarding.model.OnboardingAction
import app.lock.onboarding.model.OnboardingErrorAction
import com.gardato.android.R
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The keypad's onboarding sheet, over the opening's code: how to type the code on the locker's
 * keypad and what to do when the door does not open. Its button stores that the user has gone
 * through it (the opening shows it no more) and closes it; the skip, offered the first time only,
 * closes it as it is. A preference that can't be read or written is told.
 */
@Composable
fun OnboardingOpenLockScreen(viewModel: OnboardingOpenLockViewModel) {
    val view = LocalView.current
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val snackbarHostState = remember { SnackbarHostState() }
    val state by viewModel.uiState.collectAsState()
    val navigateBack = { view.findFragment<OnboardingOpenLockBSDialogFragment>().dismissAllowingStateLoss() }

    // The view model is told about every resume of this screen's lifecycle.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_RESUME) viewModel.onResume() }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                OnboardingAction.Close -> navigateBack()
                OnboardingErrorAction -> snackbarHostState.showSnackbar(context.getString(R.string.error_generic))
            }
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("TestTagOnBoardingOpenLockScreen"),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(text = stringResource(R.string.keypad_onboarding_title), style = MaterialTheme.typography.titleLarge)
        Text(text = stringResource(R.string.keypad_onboarding_type_code))
        Text(
            text = stringResource(R.string.keypad_onboarding_fix, stringResource(R.string.keypad_open_door_not_open).uppercase(Locale.ROOT)),
            style = MaterialTheme.typography.bodySmall,
        )
        // Both buttons wait while the preference is read or written.
        Button(
            onClick = { viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.collectOnboardingPipeline() } },
            enabled = !state.isLoading,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(R.string.keypad_onboarding_open))
        }
        if (!state.hideSecondaryAction) {
            OutlinedButton(onClick = navigateBack, enabled = !state.isLoading, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.keypad_onboarding_skip))
            }
        }
        SnackbarHost(snackbarHostState)
    }
}
