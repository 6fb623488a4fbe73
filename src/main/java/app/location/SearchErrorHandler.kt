/*
 * Maps the step numbers used by the observe flows to single UI actions: 0 disables the map, 1
 * sends an error, and 2 disables search.
 */
package app.location

import app.location.model.LocationEvent
import com.gardato.android.presentation.features.location.LocationSelectionViewModel

internal suspend fun LocationSelectionViewModel.handleError(step: Int) {
    when (step) {
        0 -> {
            setMapEnabled(false)
        }

        1 -> {
            sendEvent(LocationEvent.ErrorEvent)
        }

        2 -> {
            setSearchEnabled(false)
        }

        else -> {
            // Any other step, such as 3 from observeLocation, sends a loading event.
            sendEvent(LocationEvent.LoadingEvent)
        }
    }
}
