/*
 * Builds the navigation directions from the collection detail screen to the lock BLE destination,
 * passing only the collection. Reading arguments builds a fresh Bundle under the key "collection".
 * It uses Parcelable when the declared model type implements it, otherwise Serializable, and
 * throws UnsupportedOperationException when the type is neither.
 */
package app.collection.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardato.android.R
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import java.io.Serializable

data class ActionDetailCollectionToLockBle(
    val collection: CollectionUiModel,
) : NavDirections {
    override val actionId: Int = R.id.action_detail_collection_fragment_to_lock_ble_fragment

    override val arguments: Bundle
        @Suppress("UNCHECKED_CAST")
        get() {
            val result = Bundle()
            // The same declared-type test runs on every read of arguments, so the chosen branch
            // never varies between instances.
            if (Parcelable::class.java.isAssignableFrom(CollectionUiModel::class.java)) {
                result.putParcelable("collection", this.collection as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CollectionUiModel::class.java)) {
                result.putSerializable("collection", this.collection as Serializable)
            } else {
                throw UnsupportedOperationException(CollectionUiModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String =
        "ActionDetailCollectionFragmentToLockBleFragment(collection=$collection)"
}
