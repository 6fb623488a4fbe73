/*
 * Binds the remote config fragment's root view by looking up its required children in a fixed
 * order: app bar, add button, collapsing toolbar, then recycler view. The app bar and toolbar are
 * only checked to exist. The binding keeps just the add button and the recycler view. The id
 * variable always holds the lookup in progress, so the error names the first missing child.
 */
package app.remoteconfig.ui

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.gardato.common.android.R
import com.gardato.common.android.databinding.FragmentRemoteConfigBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import views.ViewFinder

object RemoteConfigBinder : (View) -> FragmentRemoteConfigBinding {
    override fun invoke(view: View): FragmentRemoteConfigBinding {
        var id = R.id.appBar

        if (ViewFinder.findChildViewById(view, id) as AppBarLayout? != null) {
            id = R.id.button_add

            val buttonAdd = ViewFinder.findChildViewById(view, id) as FloatingActionButton?
            if (buttonAdd != null) {
                // The root view must be the coordinator layout.
                view as CoordinatorLayout

                id = R.id.collapsingToolbarLayout

                if (ViewFinder.findChildViewById(view, id) as CollapsingToolbarLayout? != null) {
                    id = R.id.recyclerView

                    val recyclerView = ViewFinder.findChildViewById(view, id) as RecyclerView?
                    if (recyclerView != null) {
                        return FragmentRemoteConfigBinding(
                            buttonAdd,

                            recyclerView
                        )
                    }
                }
            }
        }

        // Only reached after a lookup returns null. If the toolbar is absent, for example, id is
        // still R.id.collapsingToolbarLayout.
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

}
