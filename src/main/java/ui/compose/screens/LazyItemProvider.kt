/*
 * Serves items for a lazy layout from an ItemsProvider: keys come from indexMap, with the provider
 * as fallback, and content types and item content are found by locating the interval that holds an
 * index. renderItem composes a pinnable item and registers ScreenContentLambda kind 0 as its
 * restart block. equals and hashCode both depend on itemsProvider alone, which keeps them
 * consistent.
 */
package ui.compose.screens

import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem
import lambdas.ComposableLambdas
import lazylayout.IndexMap
import lazylayout.KeyIndexMap
import lazylayout.LazyLayoutInterval
import lazylayout.LazyLayoutItems
import runtime.Composer
import runtime.ComposerImpl

class LazyItemProvider(val lazyState: LazyState, val itemsProvider: ItemsProvider, val itemScope: LazyItemScopeImpl, indexMap: IndexMap) : LazyLayoutItems {

    val indexMap: KeyIndexMap = indexMap

    override fun getItem(index: Int): Any {
        val item = indexMap.getKey(index)
        return item ?: itemsProvider.getKey(index)
    }

    override fun getIndex(key: Any?): Int {
        return indexMap.getIndex(key)
    }

    override fun getItemCount(): Int {
        return itemsProvider.intervals.size
    }

    override fun getContentType(index: Int): Any? {
        val entry = itemsProvider.intervals.get(index)
        // For example, index 13 in an interval starting at 10 gives offset 3.
        val offset = index - entry.startIndex
        return (entry.value as LazyLayoutInterval).type.invoke(offset)
    }

    override fun renderItem(index: Int, key: Any?, composer: Composer, flags: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-462424778)
        var resolved: Int
        // Unknown change slots are filled: index in bits 1 to 3 as 4 or 2, key in bits 4 to 6 as
        // 32 or 16, and this in bits 7 to 9 as 256 or 128.
        resolved = if ((flags and 6) == 0) (if (composerImpl.changed(index)) 4 else 2) or flags else flags
        if ((flags and 0x30) == 0) {
            resolved = resolved or if (composerImpl.changedInstance(key)) 32 else 16
        }
        if ((flags and 0x180) == 0) {
            resolved = resolved or if (composerImpl.changed(this)) 256 else 128
        }
        // 146 is 2 + 16 + 128, meaning all three arguments are the same and bit 0 is clear.
        if ((resolved and 0x93) == 146 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // The key's change bits move down into the first argument slot and the index's bits
            // move up into the second; 0xC00 is set in the slot of the content lambda.
            LazyLayoutPinnableItem(key, index, lazyState.pinnedItems, ComposableLambdas.rememberComposableLambda(-824725566, ListItemContentLambda(this, index), composerImpl), composerImpl, (((resolved shr 3) and 0x0000000E) or 0x00000C00) or ((resolved shl 3) and 0x00000070))
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // Restarts this item with the same arguments on recomposition
            scope.block = ScreenContentLambda(this, index, key, flags, 0)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LazyItemProvider) {
            return false
        }
        val otherItems = other.itemsProvider
        return itemsProvider == otherItems
    }

    override fun hashCode(): Int {
        return itemsProvider.hashCode()
    }

}
