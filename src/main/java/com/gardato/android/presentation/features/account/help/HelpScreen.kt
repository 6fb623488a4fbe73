package com.gardato.android.presentation.features.account.help

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.Navigation
import com.gardato.android.R

/** The account's help: its title and the guide to opening a locker's box. */
@Composable
fun HelpScreen() {
    val view = LocalView.current
    Scaffold { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
            Text(
                text = stringResource(R.string.help_title),
                style = MaterialTheme.typography.headlineSmall,
                modifier = Modifier.padding(16.dp),
            )
            HorizontalDivider()
            Text(
                text = stringResource(R.string.help_open_lock),
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        Navigation.findNavController(view).navigate(R.id.action_helpFragment_to_helpOpenLockOnboardingFragment)
                    }
                    .padding(16.dp)
                    .testTag("TestTagHelpOpenLock"),
            )
            HorizontalDivider()
        }
    }
}
