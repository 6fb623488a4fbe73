/*
 * Builds the navigation directions from the collection details screen to the transfer collection
 * destination. It carries the collection plus two plain strings. The arguments getter first stores
 * the model under "collection", using Parcelable or Serializable as its declared type allows, or
 * throws UnsupportedOperationException. It then writes the strings under "box_number" and
 * "navigation".
 */
package app.collection.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardato.android.R
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import java.io.Serializable

data class ActionDetailsCollectionToTransferCollection(
    val collection: CollectionUiModel,
    val boxNumber: String,
    val navigation: String,
) : NavDirections {
    override val actionId: Int = R.id.action_details_collection_fragment_to_transfer_collection

    override val arguments: Bundle
        @Suppress("UNCHECKED_CAST")
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(CollectionUiModel::class.java)) {
                result.putParcelable("collection", this.collection as Parcelable)
            } else
                if (Serializable::class.java.isAssignableFrom(CollectionUiModel::class.java)) {
                    result.putSerializable("collection", this.collection as Serializable)
                } else {
                    throw UnsupportedOperationException(CollectionUiModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            // These keys use snake_case while the properties use camelCase, so the destination
            // must read "box_number" rather than "boxNumber".
            result.putString("box_number", this.boxNumber)
            result.putString("navigation", this.navigation)
            return result
        }

    override fun toString(): String =
        "ActionDetailsCollectionFragmentToTransferCollection(collection=$collection, boxNumber=$boxNumber, navigation=$navigation)"
}
