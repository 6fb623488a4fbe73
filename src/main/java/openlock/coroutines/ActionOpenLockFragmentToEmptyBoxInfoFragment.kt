/*
 * Navigation action from the open-lock screen to the empty-box info screen, passing the chosen
 * collection. actionId names the route, and each read of arguments packs the collection into a new
 * Bundle under the key "collection", in whichever form its class supports.
 */
package openlock.coroutines

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardato.android.R
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import java.io.Serializable

data class ActionOpenLockFragmentToEmptyBoxInfoFragment(
    val collection: CollectionUiModel,
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_openLockFragment_to_emptyBoxInfoFragment

    override val arguments: Bundle
        get() {
            val outBundle = Bundle()
            // The choice rests on the class alone, so it is fixed for every instance. A class that
            // is both Parcelable and Serializable goes in through putParcelable.
            if (Parcelable::class.java.isAssignableFrom(CollectionUiModel::class.java)) {
                outBundle.putParcelable("collection", collection as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CollectionUiModel::class.java)) {
                outBundle.putSerializable("collection", collection as Serializable)
            } else {
                // Fails the arguments read outright when neither storage form applies.
                throw UnsupportedOperationException(
                    CollectionUiModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return outBundle
        }
}
