/*
 * Suspend block that sends one fixed navigation event into the view model's action channel. The
 * send may suspend until the channel accepts it.
 */
package app.lock.open

import app.stuck.OpenNavigationEvent
import com.gardato.android.presentation.features.lock.ble.open.OpenViewModel
import kotlinx.coroutines.CoroutineScope

internal class NavigationEventLambda(
    private val viewModel: OpenViewModel,
    private val eventId: OpenNavigationEvent
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.actionChannel.send(this.eventId)
    }

}
