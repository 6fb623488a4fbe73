/*
 * Fills a lazy list scope from a location state. Calls run in a fixed order: the header first,
 * then a divider only when there are locations, then one item for each location. Item clicks go to
 * onItemClick.
 */
package app.ui.screens4

import app.presentation.lists.ListItemComposable
import app.presentation.lists.ListItemInvoker
import app.location.model.LocationSelectionUiState
import app.ui.screens3.LocationHeaderLambda
import kotlin.jvm.internal.Lambda

class LazyListContentLambda(
    private val state: LocationSelectionUiState,
    private val onItemClick: Function1<Any?, Unit>,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val lazyListScope = p1 as H.x_2
        val header = LocationHeaderLambda(state, onItemClick, 1)
        Aa.d_2.s(lazyListScope, i0.c_2(1709053468, header, true))
        // With an empty list the divider is skipped, and m still receives a size of 0.
        if (state.locations.isNotEmpty()) {
            Aa.d_2.s(lazyListScope, ListSingletons.dividerItem)
        }
        // NullLambda returns null for every location, so all items report the same content type.
        val contentType = NullLambda.INSTANCE
        val locations = state.locations
        val size = locations.size
        val contentTypeLambda = ListItemInvoker(3, locations, contentType)
        val itemLambda = ListItemComposable(3, locations, onItemClick)
        val itemContent = i0.c_2(-632812321, itemLambda, true)
        (lazyListScope as H.i_2).m(size, contentTypeLambda, itemContent)
        return Unit
    }
}
