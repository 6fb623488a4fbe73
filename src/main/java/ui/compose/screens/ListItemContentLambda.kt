/*
 * Composes one lazy-list item unless the flags mark it skippable (bit 0 clear, bit 1 set) while
 * the composer is skipping. Otherwise it finds the interval holding index and calls that
 * interval's item renderer with the shared item scope and the offset inside the interval.
 */
package ui.compose.screens

import kotlin.jvm.internal.Lambda
import runtime.Composer
import runtime.ComposerImpl

class ListItemContentLambda(val slot: LazyItemProvider, val index: Int) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 3) == 2 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            val provider = slot
            val entry = provider.itemsProvider.intervals.get(index)
            val offset = index - entry.startIndex
            val renderer = (entry.value as LazyListInterval).item
            renderer.invoke(provider.itemScope, offset, composer, 0)
        }
    }

}
