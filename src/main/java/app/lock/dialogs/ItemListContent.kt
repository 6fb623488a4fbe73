/*
 * Renders the children of a grouped home list item, casting it by discriminator to a collapsable
 * group (0) or a plain group (any other value) and drawing each child through HomeItemContent with
 * the shared event handler.
 */
package app.lock.dialogs

import androidx.compose.runtime.Composable
import app.feature.state.CollapsableGroup
import app.feature.state.Group
import app.feature.state.HomeListItem

internal class ItemListContent(
    private val discriminator: Int,
    private val information: HomeListItem,
    private val handleEvent: (HomeListItem) -> Unit,
) {
    @Composable
    operator fun invoke() {
        val items = when (discriminator) {
            0 -> (information as CollapsableGroup).items
            else -> (information as Group).items
        }
        items.forEach { element ->
            HomeItemContent(element, handleEvent)
        }
    }
}
