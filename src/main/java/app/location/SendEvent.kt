/*
 * Sends an event into the view model's channel, suspending while the channel cannot accept it.
 */
package app.location

import app.location.model.LocationEvent
import com.gardato.android.presentation.features.location.LocationSelectionViewModel

internal suspend fun LocationSelectionViewModel.sendEvent(
    locationEvent: LocationEvent
) {
    eventChannel.send(locationEvent)
}
