/*
 * Navigation action from the open-lock screen to the auto-fix dialog that carries one collection
 * argument. The Navigation component reads actionId to find the route and arguments for the Bundle
 * it hands over. The getter builds a new Bundle on every read and stores the collection as
 * Parcelable or Serializable, depending on its class.
 */
package openlock.coroutines

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardato.android.R
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import java.io.Serializable

data class ActionOpenLockFragmentToAutoFixDialogFragment(
    val collection: CollectionUiModel,
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_openLockFragment_to_autoFixDialogFragment

    override val arguments: Bundle
        get() {
            val outBundle = Bundle()
            // The test checks CollectionUiModel's declared class, not the instance, so every read
            // takes the same branch. Parcelable is checked first, so it wins when the class
            // implements both.
            if (Parcelable::class.java.isAssignableFrom(CollectionUiModel::class.java)) {
                outBundle.putParcelable("collection", collection as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CollectionUiModel::class.java)) {
                outBundle.putSerializable("collection", collection as Serializable)
            } else {
                // Reached only when the class implements neither interface, so reading arguments
                // throws instead of leaving the collection out.
                throw UnsupportedOperationException(
                    CollectionUiModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return outBundle
        }
}
