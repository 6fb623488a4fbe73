package ui

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** The fragment's toolbar: its navigation icon leaves the screen, as back does. */
fun Fragment.setupToolbar(toolbar: Toolbar) {
    toolbar.setNavigationOnClickListener {
        if (isAdded) findNavController().navigateUp()
    }
}
