package com.gardato.android.presentation.features.offline

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.gardato.android.R
import com.gardato.android.presentation.features.maintenance.StatusScreen
import status.OfflineState

/**
 * The screen shown when the app cannot reach its remote configuration. onSuccess runs once the
 * view model finds the connection back.
 */
@Composable
fun OfflineScreen(onSuccess: () -> Unit, viewModel: OfflineViewModel) {
    val state by viewModel.uiState.collectAsState()
    val currentOnSuccess by rememberUpdatedState(onSuccess)
    // Back presses are swallowed, so the only way off this screen is the success event.
    BackHandler {}
    OfflineContent(state = state, onRetry = viewModel::retry)
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { event ->
            when (event) {
                UiEvent.ONLINE -> currentOnSuccess()
            }
        }
    }
}

/** While the connection is being checked, the reload button is disabled and shows progress. */
@Composable
fun OfflineContent(state: OfflineState, onRetry: () -> Unit) {
    StatusScreen(R.string.offline_title, R.string.offline_description) {
        Spacer(modifier = Modifier.height(32.dp))
        Button(
            onClick = onRetry,
            enabled = state == OfflineState.IDLE,
            modifier = Modifier.fillMaxWidth(),
        ) {
            when (state) {
                OfflineState.IDLE -> Text(text = stringResource(R.string.offline_reload_app))
                OfflineState.CHECKING -> CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    strokeWidth = 2.dp,
                )
            }
        }
    }
}
