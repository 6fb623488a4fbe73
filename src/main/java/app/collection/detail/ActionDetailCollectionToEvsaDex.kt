/*
 * Builds the navigation directions from the collection detail screen to the destination behind
 * action_detail_collection_fragment_to_complete_collection_fragment, carrying a collection and an
 * EvsaDexType. Each read of arguments builds a new Bundle, checking each declared type by
 * reflection to choose between Parcelable and Serializable storage. The keys "collection" and
 * "type" must match the names the destination reads.
 */
package app.collection.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardato.android.R
import com.gardato.android.presentation.features.collection.complete.models.EvsaDexType
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import java.io.Serializable

data class ActionDetailCollectionToEvsaDex(
    val collection: CollectionUiModel,
    val type: EvsaDexType,
) : NavDirections {
    override val actionId: Int = R.id.action_detail_collection_fragment_to_complete_collection_fragment

    override val arguments: Bundle
        @Suppress("UNCHECKED_CAST")
        get() {
            val result = Bundle()
            // The check is on the declared class, not the runtime object, so the branch is fixed
            // for every instance. Parcelable is tried first and wins when a type implements both.
            if (Parcelable::class.java.isAssignableFrom(CollectionUiModel::class.java)) {
                result.putParcelable("collection", this.collection as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CollectionUiModel::class.java)) {
                result.putSerializable("collection", this.collection as Serializable)
            } else {
                throw UnsupportedOperationException(CollectionUiModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Kotlin enum classes are Serializable, so an enum EvsaDexType lands in the
            // putSerializable branch unless it also implements Parcelable.
            if (Parcelable::class.java.isAssignableFrom(EvsaDexType::class.java)) {
                result.putParcelable("type", this.type as Parcelable)
            } else
                if (Serializable::class.java.isAssignableFrom(EvsaDexType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    throw UnsupportedOperationException(EvsaDexType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            return result
        }

    override fun toString(): String =
        "ActionDetailCollectionFragmentToEvsaDexFragment(collection=$collection, type=$type)"
}
