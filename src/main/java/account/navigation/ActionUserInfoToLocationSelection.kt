/*
 * Navigation directions that carry a title string to the location selection destination; each read
 * of arguments builds a new Bundle holding that title under the key "title".
 */
package account.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gardato.android.R

data class ActionUserInfoToLocationSelection(
    val title: String
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_userInfoFragment_to_locationSelectionFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("title", this.title)
            return result
        }

    override fun toString() = "ActionUserInfoFragmentToLocationSelectionFragment(title=$title)"
}
