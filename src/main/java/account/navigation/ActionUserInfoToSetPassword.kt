/*
 * Navigation directions to the set-password graph that carry a SetupAccountInfoModel. The model is
 * packed into the arguments Bundle by whichever serialization interface its class implements.
 */
package account.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardato.android.R
import com.gardato.android.presentation.features.password.models.SetupAccountInfoModel
import java.io.Serializable

data class ActionUserInfoToSetPassword(
    val setupAccountInfoModel: SetupAccountInfoModel
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_userInfoFragment_to_setPasswordNavGraph

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made on the class, not on the instance, so every instance takes the
            // same branch. Parcelable is tried before Serializable, so a class that implements
            // both is stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(SetupAccountInfoModel::class.java)) {
                result.putParcelable("setupAccountInfoModel", this.setupAccountInfoModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SetupAccountInfoModel::class.java)) {
                result.putSerializable("setupAccountInfoModel", this.setupAccountInfoModel as Serializable)
            } else {
                // Neither interface matched, so reading arguments fails at navigation time rather
                // than when the directions object is built.
                throw UnsupportedOperationException(SetupAccountInfoModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString() = "ActionUserInfoFragmentToSetPasswordNavGraph(setupAccountInfoModel=$setupAccountInfoModel)"
}
