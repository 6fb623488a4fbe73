package com.gardato.android.presentation.features.invite

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.gardato.android.R

/**
 * The invitation to a new user: why to invite, the button that shares the invitation and the
 * close.
 */
@Composable
internal fun InviteScreen(onInviteClick: () -> Unit, onClose: () -> Unit) {
    Surface(modifier = Modifier.fillMaxSize().testTag("TestTagInviteDialog")) {
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            IconButton(
                onClick = onClose,
                modifier = Modifier.align(Alignment.End).testTag("TestTagInviteClose"),
            ) {
                Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.invite_close))
            }
            Text(
                text = stringResource(R.string.invite_title),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge,
            )
            Text(
                text = stringResource(R.string.invite_message),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
            Button(
                onClick = onInviteClick,
                modifier = Modifier.fillMaxWidth().testTag("TestTagInviteButton"),
            ) {
                Text(stringResource(R.string.invite_button))
            }
        }
    }
}
