package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * The result that a later screen left under [key] on this screen's back stack entry, or null when
 * there is none or the fragment is detached. It is taken: a read clears it, so a result is
 * delivered once, and not again when the view is created anew.
 */
fun <T : Any> Fragment.observeFragmentResult(key: String): T? {
    if (!isAdded) return null
    val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle ?: return null
    val result = savedStateHandle.get<T>(key)
    if (result != null) savedStateHandle.remove<T>(key)
    return result
}
