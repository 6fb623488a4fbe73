package profileupdate

import com.gardato.android.presentation.features.account.profile.UpdateUserInfoViewModel
import app.account.models.InviteEvent
import kotlinx.coroutines.CoroutineScope

// Sends the given event through the view model's event channel.
class ProfileSyncLambda(
    private val viewModel: UpdateUserInfoViewModel,
    private val request: InviteEvent
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends while the events channel cannot take the event, so invoke may not return right
        // away.
        viewModel.events.send(request)
    }
}
