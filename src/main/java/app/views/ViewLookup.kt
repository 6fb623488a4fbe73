package app.views

import android.view.View
import extensions.findChildViewById as findChildView

/** Finds a view by id below a binding's root, as generated view bindings look their views up. */
object ViewLookup {
    fun findChildViewById(rootView: View, id: Int): View? = findChildView(id, rootView)
}
