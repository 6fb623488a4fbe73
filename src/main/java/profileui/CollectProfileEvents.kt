package profileui

import androidx.compose.material3.SnackbarHostState
import android.content.Context
import com.gardato.android.presentation.features.account.profile.UpdateUserInfoViewModel

/**
 * Collects events from the UpdateUserInfoViewModel.
 *
 * @param viewModel The UpdateUserInfoViewModel to collect events from
 * @param snackbarHost Host for showing snackbars
 * @param context Android context for string resources
 * @param onDismiss Dismiss callback handed to the collector
 * @param onMessage Callback receiving the payload of a successful update
 */
suspend fun CollectProfileEvents(
    viewModel: UpdateUserInfoViewModel,
    snackbarHost: SnackbarHostState,
    context: Context,
    onDismiss: () -> Unit,
    onMessage: (String) -> Unit
) {
    // collect returns only when eventFlow completes or the calling coroutine is cancelled; events
    // are handled one at a time, since the collector suspends on each snackbar.
    viewModel.eventFlow.collect(
        ProfileEventCollector(
            snackbarHost = snackbarHost,
            context = context,
            onDismiss = onDismiss,
            onMessage = onMessage
        )
    )
}
