/*
 * Maps a view to an iterator over its direct children, or to null when the view is not a
 * ViewGroup.
 */
package ui.tree

import android.view.View
import android.view.ViewGroup

internal object ViewGroupChildrenMapper : (View) -> Iterator<View>? {
    override fun invoke(view: View) = (view as? ViewGroup)?.let(::ViewChildIterator)
}
