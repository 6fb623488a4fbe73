/*
 * Turns a captured home list item into a navigation event when called, wrapping the item's data in
 * a detail or detail-return event and passing that event to the emit callback.
 */
package app.lock.dialogs

import app.feature.state.CollectionSmall
import app.feature.state.Collection as Collection2
import app.feature.state.HomeListItem
import app.feature.state.HomeNavigation
import app.feature.state.NavigateDetail
import app.feature.state.NavigateDetailReturn
import app.feature.state.Return
import app.feature.state.ReturnSmall

private class EventEmitterLambda(
    private val discriminator: Int,
    private val emit: (HomeNavigation) -> Unit,
    private val event: HomeListItem,
) : Function0<Unit> {
    override fun invoke() {
        // The discriminator must match the captured item's subtype, or the cast throws: 1 expects
        // Return, 2 ReturnSmall, 0 Collection and any other value CollectionSmall.
        when (discriminator) {
            0 -> emit(NavigateDetail((event as Collection2).data))
            1 -> emit(NavigateDetailReturn((event as Return).data))
            2 -> emit(NavigateDetailReturn((event as ReturnSmall).data))
            else -> emit(NavigateDetail((event as CollectionSmall).data))
        }
    }
}
