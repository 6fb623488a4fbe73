/*
 * Shows a long sync-failure snackbar with a retry action. The view model is asked to refresh
 * collections only when the user taps that action.
 */
package presentation.home.ui

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import com.gardato.android.R
import com.gardato.android.presentation.features.home.HomeViewModel

/**
 * Shows the home snackbar and refreshes the collections when its action
 * is performed.
 */
class HomeSnackbarFlow(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke() {
        // Suspends until the snackbar is dismissed or its action is tapped, so invoke returns only
        // after that.
        val result = snackbarHostState.showSnackbar(
            message = context.getString(R.string.home_sync_failed),
            actionLabel = context.getString(R.string.home_retry_sync),
            duration = SnackbarDuration.Long,
        )
        // Any other result, such as a timeout or a swipe away, does nothing.
        if (result == SnackbarResult.ActionPerformed) {
            viewModel.refreshCollections(false)
        }
    }
}
