/*
 * Lazily yields the view itself, then, for a ViewGroup, every descendant depth-first, each child
 * before that child's own children.
 */
package ui.tree

import android.view.View
import android.view.ViewGroup

fun View.viewDescendants() =
    sequence {
        yield(this@viewDescendants)

        if (this@viewDescendants is ViewGroup) {
            yieldAll(
                RecursiveViewIterator(
                    ViewChildIterator(this@viewDescendants)
                )
            )
        }
    }
