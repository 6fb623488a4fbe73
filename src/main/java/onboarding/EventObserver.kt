package onboarding

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/**
 * Navigates the fragment with each direction the onboarding view model sends, once per event.
 */
class EventObserver(private val fragment: Fragment) : androidx.lifecycle.Observer<Event<NavDirections>> {

    override fun onChanged(value: Event<NavDirections>) {
        value.getContentIfNotHandled()?.let { directions ->
            fragment.findNavController().navigate(directions)
        }
    }
}
