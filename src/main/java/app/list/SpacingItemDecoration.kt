/*
 * Sets per-item offsets for a RecyclerView, choosing a scheme by layout manager. Grids split
 * spacing in half between neighbours and use edge values on outer sides. Linear lists put full
 * spacing after each item and edge values before the first and after the last. Each choice depends
 * on the item's adapter position and the count read from the state. Other layout managers get no
 * offsets.
 */
package app.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.b

class SpacingItemDecoration(
    private val edgeTop: Int,
    private val edgeBottom: Int,
    private val spacing: Int
) : RecyclerView.ItemDecoration() {
    /**
     * Start and end edges are fixed at zero, so the outer left and right offsets in grid and
     * horizontal layouts are zero.
     */
    private val edgeStart: Int = 0
    private val edgeEnd: Int = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val totalItems = state.b()

        val currentPosition = parent.findContainingViewHolder(view)?.absoluteAdapterPosition ?: -1
        val layoutManager = parent.layoutManager

        if (layoutManager is GridLayoutManager) {
            val columns = layoutManager.spanCount
            val column = currentPosition % columns
            val a = if (column != 0) (spacing / 2) else edgeStart
            val c = if (column != columns - 1) (spacing / 2) else edgeEnd
            val row = currentPosition / columns
            // rows is the last row's index. With 7 items in 3 columns it is 6/3 = 2, so position 5
            // (row 1, column 2) gets spacing/2 on the left, top and bottom, and edgeEnd on the
            // right.
            val rows = (totalItems - 1) / columns
            val b = if (row != 0) (spacing / 2) else edgeTop
            val d = if (row != rows) (spacing / 2) else edgeBottom

            outRect.set(a, b, c, d)
        } else if (layoutManager is LinearLayoutManager) {
            val layoutManager1 = layoutManager as LinearLayoutManager
            when (layoutManager1.orientation) {
                RecyclerView.VERTICAL -> {
                    val a = 0
                    val b = if (currentPosition != 0) 0 else edgeTop
                    val c = 0
                    // The totalItems > 0 guard stops an empty count (0 - 1 = -1) from matching the
                    // -1 position used when no holder is found.
                    val d = if (totalItems > 0 && currentPosition == totalItems - 1) {
                        edgeBottom
                    } else {
                        spacing
                    }
                    outRect.set(a, b, c, d)
                }
                RecyclerView.HORIZONTAL -> {
                    val a = if (currentPosition != 0) 0 else edgeStart
                    val b = 0
                    val c = if (totalItems > 0 && currentPosition == totalItems - 1) {
                        edgeEnd
                    } else {
                        spacing
                    }
                    val d = 0
                    outRect.set(a, b, c, d)
                }
            }
        }
    }
}
