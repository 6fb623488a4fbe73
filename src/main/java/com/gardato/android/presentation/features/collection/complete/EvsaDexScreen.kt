package com.gardato.android.presentation.features.collection.complete

import android.content.Intent
import android.net.Uri
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.findFragment
import app.ui.form.FormScreen
import app.ui.form.SubmitButton
import com.gardato.android.R
import com.gardato.android.presentation.features.collection.complete.models.EvsaDexType

/**
 * The user says the parcel is already collected, or rejects it: the screen tells what that means
 * and asks to confirm. Once the server took it, the screen thanks the user, offers the survey and
 * goes back to home, where the collection shows its new state; a refusal shows an error message.
 */
@Composable
fun EvsaDexScreen(viewModel: EvsaDexViewModel) {
    val status by viewModel.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    var sending by remember { mutableStateOf(false) }
    var surveyUrl by remember { mutableStateOf<String?>(null) }
    val context = LocalContext.current
    val view = LocalView.current
    val type = viewModel.getType()

    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            sending = false
            when (event) {
                is EvsaDexEvent.Completed -> surveyUrl = event.surveyUrl
                EvsaDexEvent.Failed -> snackbarHostState.showSnackbar(context.getString(R.string.app_error_general))
            }
        }
    }

    FormScreen(snackbarHostState, "TestTagEvsaDexScreen") {
        IconButton(onClick = { view.findFragment<EvsaDexFragment>().navigateUp() }, modifier = Modifier.testTag("TestTagEvsaDexBack")) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.collection_detail_back))
        }
        val survey = surveyUrl
        if (survey == null) {
            if (status.title != 0) {
                Text(text = stringResource(status.title), style = MaterialTheme.typography.headlineSmall)
                Text(text = stringResource(status.subtitle), style = MaterialTheme.typography.bodyLarge)
                Text(text = stringResource(status.hint), style = MaterialTheme.typography.bodyMedium)
            }
            SubmitButton(
                text = stringResource(R.string.evsa_dex_confirm),
                enabled = true,
                loading = sending,
                testTag = "TestTagEvsaDexConfirmButton",
                loadingTestTag = "TestTagEvsaDexLoading",
            ) {
                sending = true
                viewModel.confirm(context.getString(type.surveyUrl()))
            }
        } else {
            Text(text = stringResource(type.doneMessage()), style = MaterialTheme.typography.bodyLarge)
            OutlinedButton(
                onClick = { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(survey))) },
                modifier = Modifier.testTag("TestTagEvsaDexSurvey"),
            ) {
                Text(text = stringResource(R.string.evsa_dex_survey))
            }
            Button(onClick = { view.findFragment<EvsaDexFragment>().navigateToHome() }, modifier = Modifier.testTag("TestTagEvsaDexHome")) {
                Text(text = stringResource(R.string.evsa_dex_home))
            }
        }
    }
}

/** The survey that follows each way of completing. */
private fun EvsaDexType.surveyUrl(): Int = when (this) {
    is EvsaDexType.AlreadyCollected -> R.string.already_collected_survey_url
    is EvsaDexType.RejectPackage -> R.string.reject_package_survey_url
}

/** What the user is told once the server took it. */
private fun EvsaDexType.doneMessage(): Int = when (this) {
    is EvsaDexType.AlreadyCollected -> R.string.already_collected_done
    is EvsaDexType.RejectPackage -> R.string.reject_package_done
}
