package com.gardato.android.presentation.features.transfer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import com.gardato.android.R

/** Tells that the opened transfer was already taken; its button closes the dialog. */
@Composable
fun ConsumedTransferDialogContent(fragment: ConsumedTransferDialogFragment) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp)
            .background(Color.White, RoundedCornerShape(16.dp)).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            text = stringResource(R.string.consumed_transfer_title),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge,
        )
        Text(
            text = stringResource(R.string.consumed_transfer_message),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
        Button(
            onClick = { fragment.findNavController().navigateUp() },
            modifier = Modifier.fillMaxWidth().testTag("ConsumedTransferDialogOkButton"),
        ) {
            Text(text = stringResource(R.string.consumed_transfer_ok))
        }
    }
}
