/*
 * Builds the navigation directions from the collection details screen to the lock identification
 * destination, with the collection as the only argument. Each read of arguments returns a new
 * Bundle holding the model under "collection". The storage form follows the model's declared type:
 * Parcelable first, then Serializable. Neither throws UnsupportedOperationException.
 */
package app.collection.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardato.android.R
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import java.io.Serializable

data class ActionDetailsCollectionToLockIdentification(
    val collection: CollectionUiModel,
) : NavDirections {
    override val actionId: Int = R.id.action_details_collection_fragment_to_lock_identification_fragment

    override val arguments: Bundle
        @Suppress("UNCHECKED_CAST")
        get() {
            val result = Bundle()
            // The cast cannot fail once the class check passes, because the value's type is
            // CollectionUiModel.
            if (Parcelable::class.java.isAssignableFrom(CollectionUiModel::class.java)) {
                result.putParcelable("collection", this.collection as Parcelable)
            } else
                if (Serializable::class.java.isAssignableFrom(CollectionUiModel::class.java)) {
                    result.putSerializable("collection", this.collection as Serializable)
                } else {
                    throw UnsupportedOperationException(CollectionUiModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            return result
        }

    override fun toString(): String =
        "ActionDetailsCollectionFragmentToLockIdentificationFragment(collection=$collection)"
}
