/*
 * Forwards a screen action to the view model's event channel.
 */
package app.returns.detail

import com.gardato.android.presentation.features.returns.detail.DetailViewModel
import kotlinx.coroutines.CoroutineScope
import returns.ScreenAction

internal suspend fun CoroutineScope.sendForm(viewModel:DetailViewModel,e:ScreenAction) {
    // send may suspend until the channel accepts the event.
    viewModel.eventChannel.send(e)
}
