package app.ui.support

import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.gardato.android.R

/**
 * Opens the splash with every screen before it closed, so that it routes the user anew (after a
 * logout, to the start of the sign-in).
 */
fun Fragment.navigateToSplash() {
    findNavController().navigate(
        R.id.splashFragment,
        null,
        NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build()
    )
}
