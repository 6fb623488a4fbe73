// R8's names of members of androidx.recyclerview.widget.RecyclerView.State.
package androidx.recyclerview.widget

/** R8's name for getItemCount. */
fun RecyclerView.State.b(): Int = itemCount
