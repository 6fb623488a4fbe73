package helpers

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Runs [callback] with each result a later screen sets under [key] on this screen's back stack
 * entry, whatever the result's type. A delivered result is cleared, so it is not delivered again
 * when the view is created anew. This does nothing while the fragment is detached or has no back
 * stack entry; it observes with the view's lifecycle, so call it while the view is alive.
 */
fun Fragment.observeFragmentResult(key: String, callback: (Any) -> Unit) {
    if (!isAdded) return
    val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle ?: return
    savedStateHandle.getLiveData<Any?>(key).observe(viewLifecycleOwner) { result ->
        if (result != null) {
            savedStateHandle[key] = null
            callback(result)
        }
    }
}
