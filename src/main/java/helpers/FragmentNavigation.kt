package helpers

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/**
 * The result a later screen set under [key] on this screen's back stack entry, taken once: it is
 * cleared as it is read. Null while the fragment is detached, without a back stack entry or
 * without such a result.
 */
fun <T : Any> Fragment.takeFragmentResult(key: String): T? {
    if (!isAdded) return null
    val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle ?: return null
    val result: T? = savedStateHandle[key]
    savedStateHandle[key] = null
    return result
}

/** Follows [direction] from this screen; nothing while the fragment is detached. */
fun Fragment.navigateToDirection(direction: NavDirections) {
    if (!isAdded) return
    findNavController().navigate(direction)
}
