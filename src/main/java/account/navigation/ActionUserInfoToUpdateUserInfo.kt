/*
 * Navigation directions to the update-user-info screen that name which UserInfoField to edit. The
 * field is stored in the arguments Bundle under "editField".
 */
package account.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardato.android.R
import com.gardato.android.presentation.features.account.models.UserInfoField
import java.io.Serializable

data class ActionUserInfoToUpdateUserInfo(
    val editField: UserInfoField
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_userInfoFragment_to_updateUserInfoFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first. If UserInfoField is an enum, it reaches the
            // Serializable branch, because every Java enum implements Serializable.
            if (Parcelable::class.java.isAssignableFrom(UserInfoField::class.java)) {
                result.putParcelable("editField", this.editField as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UserInfoField::class.java)) {
                result.putSerializable("editField", this.editField as Serializable)
            } else {
                // Neither interface applies, so the exception surfaces only when arguments is
                // read, not when the object is constructed.
                throw UnsupportedOperationException(UserInfoField::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString() = "ActionUserInfoFragmentToUpdateUserInfoFragment(editField=$editField)"
}
