package app.emptybox

import androidx.compose.runtime.Composable
import com.gardato.android.presentation.features.maintenance.MaintenanceFragment
import com.gardato.android.presentation.features.maintenance.MaintenanceScreen

/** The maintenance fragment's content, with the estimate its navigation arguments carry. */
@Composable
fun ScreenContent(fragment: MaintenanceFragment) {
    MaintenanceScreen(estimatedTime = fragment.viewModel.estimatedTime)
}
