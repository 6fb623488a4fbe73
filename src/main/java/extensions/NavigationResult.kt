package extensions

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Hands [value] under [key] to the screen below this one, which takes it from its own back stack
 * entry when it shows again. Nothing while there is no screen below.
 */
fun Fragment.setNavigationResult(key: String, value: Any?) {
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, value)
}
