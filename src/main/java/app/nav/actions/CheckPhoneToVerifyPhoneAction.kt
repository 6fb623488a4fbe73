/*
 * Builds the navigation action that carries a SetupAccountInfoModel from the check-phone screen to
 * the verify-phone screen, packing the model into the argument Bundle.
 */
package app.nav.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardato.android.R
import com.gardato.android.presentation.features.password.models.SetupAccountInfoModel
import java.io.Serializable

public data class CheckPhoneToVerifyPhoneAction(
  public val setupAccountInfoModel: SetupAccountInfoModel
) : NavDirections {
  override val actionId: Int
    get() = R.id.checkPhoneToVerifyPhone

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // This is a runtime type check, so the model goes in as a Parcelable if it implements that,
      // otherwise as a Serializable. If it is neither, reading arguments throws. The key must
      // match the argument name the destination reads.
      if (Parcelable::class.java.isAssignableFrom(SetupAccountInfoModel::class.java)) {
        result.putParcelable("setupAccountInfoModel", this.setupAccountInfoModel as
            Parcelable)
      }
      else if (Serializable::class.java.isAssignableFrom(SetupAccountInfoModel::class.java))
          {
        result.putSerializable("setupAccountInfoModel", this.setupAccountInfoModel as
            Serializable)
      }
      else {
        throw UnsupportedOperationException(SetupAccountInfoModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }

      return result
    }

  override fun toString(): String =
      "ActionCheckPhoneFragmentToVerifyPhoneFragment(setupAccountInfoModel=" +
          setupAccountInfoModel + ")"
}
