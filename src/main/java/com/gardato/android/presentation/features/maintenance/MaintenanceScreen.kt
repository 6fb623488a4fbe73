package com.gardato.android.presentation.features.maintenance

import androidx.compose.foundation.layout.Arrangement
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.gardato.android.R

/**
 * The screen shown while the service is under maintenance. estimatedTime is the navigation
 * argument; 0, its value when absent, means no estimate is known, and none is shown.
 */
@Composable
fun MaintenanceScreen(estimatedTime: Int) {
    StatusScreen(R.string.maintenance_title, R.string.maintenance_description) {
        if (estimatedTime > 0) {
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = pluralStringResource(R.plurals.maintenance_estimated_time, estimatedTime, estimatedTime),
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/** A centred title and description about the app's state, with what the screen adds below. */
@Composable
fun StatusScreen(@StringRes title: Int, @StringRes description: Int, below: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(title),
            style = MaterialTheme.typography.headlineSmall,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(description),
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
        )
        below()
    }
}
