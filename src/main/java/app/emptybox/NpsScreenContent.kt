package app.emptybox

import android.content.Intent
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.gardato.android.presentation.features.nps.NpsContent
import com.gardato.android.presentation.features.nps.NpsFragment
import profileui.InviteActionCollector

/**
 * The NPS fragment's content: its view model's survey. The view model's events show an error,
 * open a link or close the fragment.
 */
@Composable
fun ScreenContent(fragment: NpsFragment) {
    val viewModel = fragment.viewModel
    val state by viewModel.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    NpsContent(
        state = state,
        snackbarHostState = snackbarHostState,
        onScore = viewModel::selectScore,
        onComment = viewModel::changeComment,
        onToggleNeverShowAgain = viewModel::toggleNeverShowAgain,
        onSend = viewModel::send,
        onClose = viewModel::close,
    )
    LaunchedEffect(viewModel) {
        viewModel.uiEvent.collect(
            InviteActionCollector(
                snackbarHostState,
                context,
                { link -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))) },
                fragment::close,
            )
        )
    }
}
