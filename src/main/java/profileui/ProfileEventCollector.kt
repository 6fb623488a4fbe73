package profileui

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.gardato.android.R
import kotlinx.coroutines.flow.FlowCollector
import app.nps3.InviteAction
import app.nps3.InviteDismissed
import app.nps3.InviteFailure
import app.nps3.SendInvitation
import profileevents.UpdateUserInfoEvent

/**
 * FlowCollector for UpdateUserInfoEvent.
 *
 * @param snackbarHost Host for showing snackbars
 * @param context Android context for string resources
 * @param onDismiss Dismiss callback, not used by this collector
 * @param onMessage Callback receiving the payload of a successful update
 */
class ProfileEventCollector(
    private val snackbarHost: SnackbarHostState,
    private val context: Context,
    private val onDismiss: () -> Unit,
    private val onMessage: (String) -> Unit
) : FlowCollector<UpdateUserInfoEvent> {

    /**
     * showSnackbar suspends until the snackbar is dismissed, so the next event is not taken from
     * the flow until then.
     */
    override suspend fun emit(value: UpdateUserInfoEvent) {
        // Event types other than these two are ignored.
        when (value) {
            is UpdateUserInfoEvent.InviteError -> {
                snackbarHost.showSnackbar(
                    message = context.getString(R.string.something_unexpected_happened),
                )
            }
            is UpdateUserInfoEvent.UpdateSuccess -> {
                onMessage(value.userInfo)
            }
            else -> {}
        }
    }
}

/**
 * FlowCollector for InviteAction.
 *
 * @param snackbarHost Host for showing snackbars
 * @param context Android context for string resources
 * @param onOpenLink Callback receiving the invitation link
 * @param onDismiss Callback invoked when the invitation is dismissed
 */
class InviteActionCollector(
    private val snackbarHost: SnackbarHostState,
    private val context: Context,
    private val onOpenLink: (String) -> Unit,
    private val onDismiss: () -> Unit
) : FlowCollector<InviteAction> {

    override suspend fun emit(value: InviteAction) {
        // With no else branch, an action matching none of these is dropped.
        when {
            // InviteFailure and InviteDismissed match by equality, but SendInvitation matches by
            // type, so any SendInvitation instance opens the link.
            value == InviteFailure -> {
                snackbarHost.showSnackbar(
                    message = context.getString(R.string.something_unexpected_happened),
                )
            }
            value is SendInvitation -> {
                // The link is fixed; no data from the SendInvitation value is passed on.
                onOpenLink("https://app-links.example/nps-invite")
            }
            value == InviteDismissed -> {
                onDismiss()
            }
        }
    }
}
