/*
 * Builds the navigation directions from the collection details screen to the help collection
 * destination, passing the collection. The arguments getter stores the model under "collection",
 * as Parcelable when its class implements that and otherwise as Serializable. A model type that is
 * neither makes every read of arguments throw UnsupportedOperationException.
 */
package app.collection.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardato.android.R
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import java.io.Serializable

data class ActionDetailsCollectionToHelpCollection(
    val collection: CollectionUiModel,
) : NavDirections {
    override val actionId: Int = R.id.action_details_collection_fragment_to_help_collection

    override val arguments: Bundle
        @Suppress("UNCHECKED_CAST")
        get() {
            val result = Bundle()
            // Reflection checks CollectionUiModel::class, not the stored value, so a subclass's
            // extra interfaces are ignored.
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
        "ActionDetailsCollectionFragmentToHelpCollection(collection=$collection)"
}
