/*
 * Navigation action from the open-lock screen to the BLE lock screen with a collection argument.
 * The Navigation component resolves actionId to the route and reads arguments to get a new Bundle.
 * The Bundle holds the collection in Parcelable form when possible, otherwise in Serializable
 * form.
 */
package openlock.coroutines

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardato.android.R
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import java.io.Serializable

data class ActionOpenLockFragmentToLockBleFragment(
    val collection: CollectionUiModel,
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_openLockFragment_to_lockBleFragment

    override val arguments: Bundle
        get() {
            val outBundle = Bundle()
            // The cast matches the class check above it, so it cannot fail for a non-null
            // collection.
            if (Parcelable::class.java.isAssignableFrom(CollectionUiModel::class.java)) {
                outBundle.putParcelable("collection", collection as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CollectionUiModel::class.java)) {
                outBundle.putSerializable("collection", collection as Serializable)
            } else {
                // With no usable storage form the getter throws, so navigating with this action
                // fails.
                throw UnsupportedOperationException(
                    CollectionUiModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return outBundle
        }
}
