package app.remoteconfig.ui

import android.view.View
import app.list.ListItem

/** Hands the tapped row's item to [onItemClick]; kind 0 is a row of the item list. */
class ItemClickListener(
    private val kind: Int,
    private val onItemClick: (Any) -> Unit,
    private val item: ListItem,
) : View.OnClickListener {
    override fun onClick(view: View) {
        onItemClick(item)
    }
}
