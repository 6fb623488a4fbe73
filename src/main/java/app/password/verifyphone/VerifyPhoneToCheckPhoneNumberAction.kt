/*
 * Describes the navigation step from the phone verification screen to the phone number check
 * dialog, with one account info model as its only argument. The navigation controller reads
 * actionId to choose the destination and reads arguments to build the bundle that destination
 * receives. Equality and hashing depend on the model alone, so two directions built from equal
 * models compare equal.
 */
package app.password.verifyphone

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardato.android.R
import com.gardato.android.presentation.features.password.models.SetupAccountInfoModel
import java.io.Serializable

public class VerifyPhoneToCheckPhoneNumberAction(
  public val setupAccountInfoModel: SetupAccountInfoModel
) : NavDirections {
  public override val actionId: Int
    get() = R.id.action_verifyPhoneFragment_to_checkPhoneNumberBSDialogFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The model's runtime class picks the storage form: Parcelable is tried first, then
      // Serializable. A class that is neither makes every read of this getter throw.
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

    other as VerifyPhoneToCheckPhoneNumberAction
    if (setupAccountInfoModel != other.setupAccountInfoModel) return false

    return true
  }

  public override fun hashCode(): Int = setupAccountInfoModel.hashCode()

  public override fun toString(): String =
      "ActionVerifyPhoneFragmentToCheckPhoneNumberBSDialogFragment(setupAccountInfoModel=" +
      "$setupAccountInfoModel)"
}
