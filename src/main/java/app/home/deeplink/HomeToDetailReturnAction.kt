/*
 * Navigation directions to the return detail screen. detailId is passed in the bundle under the
 * key "id", and each read of arguments builds a new Bundle.
 */
package app.home.deeplink

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gardato.android.R

/**


 * Directions class for navigating from [HomeFragment] to the return detail


 */

data class HomeToDetailReturnAction(
    val detailId: String,
) : NavDirections {

    override val actionId = R.id.home_to_detail_return

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("id", detailId)
        }

    override fun toString(): String = "ActionHomeFragmentToDetailReturn(id=$detailId)"

}
