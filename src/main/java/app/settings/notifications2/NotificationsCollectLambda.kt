/*
 * Suspend block that collects the notifications view model's events into an AccountActionCollector
 * built with 6, the given u1_2 value and tag. It stays suspended for as long as the events flow
 * keeps emitting.
 */
package app.settings.notifications2

import W.u1_2
import R.AccountActionCollector
import com.gardato.android.presentation.features.account.settings.NotificationsViewModel
import kotlinx.coroutines.CoroutineScope

internal class NotificationsCollectLambda(
    private val viewModel: NotificationsViewModel,
    private val notificationPreference: u1_2,
    private val tag: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.events.collect(AccountActionCollector(6, notificationPreference, tag))
    }
}
