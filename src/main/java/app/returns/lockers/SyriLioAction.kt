/*
 * Navigation directions from the lockers screen to the SyriLio screen, carrying one LockerUiModel
 * argument. The action id comes from resources. arguments packs the locker into a fresh Bundle on
 * each read. Equality and hashing depend only on the locker.
 */
package app.returns.lockers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardato.android.R
import com.gardato.android.presentation.features.returns.lockers.model.LockerUiModel
import java.io.Serializable

class SyriLioAction(val locker : LockerUiModel) : NavDirections {
    override val actionId: Int
        get() {
            return R.id.action_lockersFragment_to_syriLioFragment
        }

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a type implementing both interfaces is stored with
            // putParcelable. The check is made on the class, not on the instance.
            if (Parcelable::class.java.isAssignableFrom(LockerUiModel::class.java)) {
                result.putParcelable("locker", this.locker as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(LockerUiModel::class.java)) {
                    // This is reached only when LockerUiModel implements neither interface;
                    // reading arguments then throws instead of returning a Bundle.
                    throw UnsupportedOperationException(LockerUiModel::class.java.name.plus(" must implement Parcelable or Serializable or must be an Enum."))
                }

                result.putSerializable("locker", this.locker as Serializable)
            }

            return result
        }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SyriLioAction) return false
        if (locker != other.locker) return false
        return true
    }

    override fun hashCode(): Int {
        return locker.hashCode()
    }

    override fun toString(): String {
        return "ActionLockersFragmentToSyriLioFragment(locker=$locker)"
    }
}
