/*
 * Describes the navigation step from the phone verification screen to the set password screen,
 * carrying the account info model under the "setupAccountInfoModel" key. Navigation takes the
 * destination from actionId and the destination's input from arguments. Two instances are equal,
 * and hash alike, exactly when their models are equal.
 */
package app.password.verifyphone

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardato.android.R
import com.gardato.android.presentation.features.password.models.SetupAccountInfoModel
import java.io.Serializable

public class VerifyPhoneToSetPasswordAction(
  public val setupAccountInfoModel: SetupAccountInfoModel
) : NavDirections {
  public override val actionId: Int
    get() = R.id.action_verifyPhoneFragment_to_setPasswordFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The bundle is rebuilt on each read. Parcelable wins over Serializable when the model is
      // both, and a model that is neither fails here with UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(SetupAccountInfoModel::class.java)) {
        result.putParcelable("setupAccountInfoModel",
            this.setupAccountInfoModel as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SetupAccountInfoModel::class.java)) {
        result.putSerializable("setupAccountInfoModel", this.setupAccountInfoModel as Serializable)
      } else {
        throw UnsupportedOperationException(SetupAccountInfoModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as VerifyPhoneToSetPasswordAction
    if (setupAccountInfoModel != other.setupAccountInfoModel) return false

    return true
  }

  public override fun hashCode(): Int = setupAccountInfoModel.hashCode()

  public override fun toString(): String =
      "ActionVerifyPhoneFragmentToSetPasswordFragment(setupAccountInfoModel=" +
      "$setupAccountInfoModel)"
}
