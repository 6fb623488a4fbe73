/*
 * Saves the notification setting through a flow that first resets the status to Idle, then sends
 * failures to HandleNotificationError and emitted values to HomeSuspendSink.
 */
package app.settings.notifications

import app.helpers.createCallbackFlow
import com.gardato.android.presentation.features.account.settings.NotificationsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

class NotificationsLoader(
    private val viewModel: NotificationsViewModel,
    private val enabled: Boolean
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // onStart runs before the saving block, and catch sits downstream of it, so an error from
        // the status reset also reaches the handler.
        createCallbackFlow {
            SaveNotificationChannel(
                viewModel = viewModel,
                enabled = enabled,
            ).invoke()
        }.onStart { NotificationsStateUpdater(viewModel).invoke(this@onStart) }
            .catch(HandleNotificationError(viewModel, enabled)::invoke)
            .collect(HomeSuspendSink(viewModel, enabled)::emit)
    }
}
