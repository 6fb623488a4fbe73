/*
 * Navigation directions to the location selection screen, passing title under the "title" key.
 * arguments builds a fresh Bundle on every read, and toString replaces the data class default.
 */
package app.home.deeplink

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gardato.android.R

/**


 * Directions class for navigation from [HomeFragment] to [LocationSelectionFragment]


 */

data class HomeToLocationSelectionAction(
    val title: String,
) : NavDirections {

    override val actionId = R.id.home_to_location_selection

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("title", title)
        }

    override fun toString(): String = "ActionHomeFragmentToLocationSelectionFragment(title=$title)"

}
