/*
 * Walks a ViewGroup's direct children by index. remove drops the last returned child and steps
 * back, so its successor is not skipped.
 */
package ui.tree

import android.view.View
import android.view.ViewGroup

internal class ViewChildIterator(val group: ViewGroup) : MutableIterator<View> {
    private var index = 0

    override fun hasNext() = index < group.childCount

    override fun next() = group.getChildAt(index++) ?: throw IndexOutOfBoundsException()

    override fun remove() {
        group.removeViewAt(--index)
    }
}
