package extensions

import android.view.View
import android.view.ViewGroup

/**
 * The view with [id] among [rootView]'s children and their descendants, or null when there is
 * none or [rootView] holds no children; [rootView] itself is not matched.
 */
fun findChildViewById(id: Int, rootView: View): View? {
    if (rootView !is ViewGroup) return null
    for (index in 0 until rootView.childCount) {
        val found = rootView.getChildAt(index).findViewById<View>(id)
        if (found != null) return found
    }
    return null
}
