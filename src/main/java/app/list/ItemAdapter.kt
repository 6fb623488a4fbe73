/*
 * Binds ListItem rows to a RecyclerView. Each item's view type doubles as the layout resource that
 * onCreateViewHolder inflates. ItemDiffCallback lets ListAdapter work out what changed between
 * submitted lists. onBindViewHolder then fills the inflated card from an ItemModel and throws if
 * any of its four required child views is absent.
 */
package app.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.ListAdapter
import app.remoteconfig.ui.ItemClickListener
import remoteconfigitem.ItemModel
import app.views.ViewLookup
import com.google.android.material.textview.MaterialTextView

class ItemAdapter(private val onItemClick: (Any) -> Unit) :
    ListAdapter<ListItem, ItemViewHolder>(ItemDiffCallback) {
    /**
     * Returning the layout id as the view type lets onCreateViewHolder inflate it directly, with
     * no mapping table.
     */
    override fun getItemViewType(position: Int) = getItem(position).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Every bound item is cast to ItemModel, so any other ListItem subclass fails here with
        // ClassCastException.
        val item = getItem(position) as ItemModel
        val root = holder.itemView
        // Look up the item layout's views, failing like a generated view binding when one is missing
        var missingId = 2131361962
        val label = ViewLookup.findChildViewById(root, 2131361962) as MaterialTextView?
        if (label != null) {
            val card = root as CardView
            if (ViewLookup.findChildViewById(root, 2131362145) as ImageView? != null) {
                val title = ViewLookup.findChildViewById(root, 2131362482) as MaterialTextView?
                if (title != null) {
                    val subtitle = ViewLookup.findChildViewById(root, 2131362483) as MaterialTextView?
                    if (subtitle != null) {
                        card.setOnClickListener(ItemClickListener(0, onItemClick, item))
                        val details = item.details
                        title.text = details.primaryText
                        subtitle.text = details.secondaryText
                        // GONE hides the label and also removes the space it takes in the layout.
                        label.visibility = if (!details.showLabel) View.GONE else View.VISIBLE
                        return
                    }
                    missingId = 2131362483
                } else {
                    missingId = 2131362482
                }
            } else {
                missingId = 2131362145
            }
        }
        // missingId holds the first view found absent, checked in the order label, image, title,
        // subtitle, so the message names that view.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
