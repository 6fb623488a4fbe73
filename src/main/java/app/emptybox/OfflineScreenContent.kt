package app.emptybox

import androidx.compose.runtime.Composable
import com.gardato.android.presentation.features.offline.OfflineFragment
import com.gardato.android.presentation.features.offline.OfflineScreen

/** The offline fragment's content: its view model's screen, closing the fragment once online. */
@Composable
fun ScreenContent(fragment: OfflineFragment) {
    OfflineScreen(onSuccess = fragment::onOnline, viewModel = fragment.viewModel)
}
