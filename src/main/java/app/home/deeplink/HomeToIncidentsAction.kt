/*
 * Navigation directions to the incidents screen. The user email, which may be null, is stored as
 * is under "userEmail", and toString replaces the data class default.
 */
package app.home.deeplink

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gardato.android.R

/**


 * Directions class for navigating from [HomeFragment] to [IncidentsFragment]


 */

data class HomeToIncidentsAction(

    val userEmail: String?

) : NavDirections {

    override val actionId = R.id.home_to_incidents

    override val arguments: Bundle
        get() = Bundle().apply {

            putString("userEmail", userEmail)

        }

    override fun toString(): String = "ActionHomeFragmentToIncidentsFragment(userEmail=$userEmail)"

}
