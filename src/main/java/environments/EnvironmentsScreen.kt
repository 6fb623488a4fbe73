package environments

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gardato.qa.android.R
import com.gardato.qa.android.presentation.features.environments.EnvironmentsViewModel
import environment.EnvironmentChange
import environment.EnvironmentUiModel

/**
 * The environments, one row each with its host, base URL and country; the current one is marked.
 * Tapping another makes it current.
 */
object EnvironmentsScreen {

    @Composable
    fun Content(viewModel: EnvironmentsViewModel) {
        val state by viewModel.uiState.collectAsState()
        Scaffold(topBar = { TopAppBar(title = { Text(stringResource(R.string.environments_screen_title)) }) }) { padding ->
            LazyColumn(modifier = Modifier.padding(padding)) {
                items(state.environments, key = { it.baseUrl }) { environment ->
                    EnvironmentRow(environment) { viewModel.onEvent(EnvironmentChange(environment)) }
                    Divider()
                }
            }
        }
    }

    @Composable
    private fun EnvironmentRow(environment: EnvironmentUiModel, onClick: () -> Unit) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(16.dp)
        ) {
            Text(environment.host)
            // A host outside the service's domain is named by its base URL already.
            if (environment.host != environment.baseUrl) {
                Text(environment.baseUrl)
            }
            if (environment.countryCode.isNotEmpty()) {
                Text(stringResource(R.string.environments_country, environment.countryCode))
            }
            if (environment.current) {
                Text(stringResource(R.string.environments_current))
            }
        }
    }
}
