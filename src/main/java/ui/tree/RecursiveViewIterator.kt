package ui.tree

import android.view.View

// Depth-first walk: descends into a child's own children before moving on to its siblings.
internal class RecursiveViewIterator(var current: Iterator<View>) : Iterator<View> {
    private val stack = arrayListOf<Iterator<View>>()

    override fun hasNext() = current.hasNext()

    override fun next(): View {
        val next = current.next()
        val children = ViewGroupChildrenMapper(next)

        if (children != null && children.hasNext()) {
            // Keep the parent level's iterator so its remaining siblings resume after this child's
            // whole subtree.
            stack.add(current)
            current = children
        } else {
            // Loop, since finishing a leaf can end several nested levels at once.
            while (!current.hasNext() && stack.isNotEmpty()) {
                current = stack.last()
                stack.removeLast()
            }
        }

        return next
    }
}
