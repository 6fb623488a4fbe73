package app.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of [ItemAdapter]'s list; the adapter looks its views up when it binds it. */
class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
