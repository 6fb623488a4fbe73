package com.gardato.android.presentation.features.nps

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.nps3.NpsUiState
import com.gardato.android.R

/** The scores the survey offers, from "not at all likely" to "extremely likely". */
private val NPS_SCORES = 0..10

/**
 * The NPS survey: how likely the user is to recommend the app, from 0 to 10, with an optional
 * comment. Sending stays disabled until a score is picked, and while the response is being saved.
 */
@Composable
fun NpsContent(
    state: NpsUiState,
    snackbarHostState: SnackbarHostState,
    onScore: (Int) -> Unit,
    onComment: (String) -> Unit,
    onToggleNeverShowAgain: () -> Unit,
    onSend: () -> Unit,
    onClose: () -> Unit,
) {
    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
        ) {
            TextButton(
                onClick = onClose,
                modifier = Modifier.align(Alignment.End).testTag("TestTagNpsClose"),
            ) {
                Text(text = stringResource(R.string.nps_close))
            }
            Text(text = stringResource(R.string.nps_title), style = MaterialTheme.typography.titleLarge)
            Spacer(modifier = Modifier.height(24.dp))
            ScoreButtons(selected = state.score, onScore = onScore)
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(text = stringResource(R.string.nps_not_likely), style = MaterialTheme.typography.bodySmall)
                Text(text = stringResource(R.string.nps_very_likely), style = MaterialTheme.typography.bodySmall)
            }
            Spacer(modifier = Modifier.height(24.dp))
            OutlinedTextField(
                value = state.surveyMessage.orEmpty(),
                onValueChange = onComment,
                label = { Text(text = stringResource(R.string.nps_comment_hint)) },
                minLines = 3,
                modifier = Modifier.fillMaxWidth().testTag("TestTagNpsComment"),
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(
                    checked = state.checkNotShowAgain,
                    onCheckedChange = { onToggleNeverShowAgain() },
                    modifier = Modifier.testTag("TestTagNpsNeverShowAgain"),
                )
                Text(text = stringResource(R.string.nps_never_show_again))
            }
            Spacer(modifier = Modifier.height(24.dp))
            Button(
                onClick = onSend,
                enabled = state.score != null && !state.isLoading,
                modifier = Modifier.fillMaxWidth().testTag("TestTagNpsSend"),
            ) {
                if (state.isLoading) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                } else {
                    Text(text = stringResource(R.string.nps_send))
                }
            }
        }
    }
}

/** The scores in two rows, 0 to 5 and 6 to 10; the picked one stands out. */
@Composable
private fun ScoreButtons(selected: Int?, onScore: (Int) -> Unit) {
    NPS_SCORES.chunked(6).forEach { row ->
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            row.forEach { score ->
                val modifier = Modifier.weight(1f).testTag("TestTagNpsScore$score")
                if (score == selected) {
                    FilledTonalButton(onClick = { onScore(score) }, modifier = modifier) { Text(text = "$score") }
                } else {
                    OutlinedButton(onClick = { onScore(score) }, modifier = modifier) { Text(text = "$score") }
                }
            }
        }
    }
}
