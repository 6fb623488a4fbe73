/*
 * Builds navigation directions from the home fragment to the collection detail graph, carrying one
 * CollectionUiModel in the argument Bundle under the key "collection". Two actions are equal and
 * hash alike exactly when their collections are equal.
 */
package app.home.deeplink

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardato.android.R
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import java.io.Serializable

class CollectionDetailAction(
    val collection: CollectionUiModel
) : NavDirections {
    override val actionId: Int = R.id.action_home_fragment_to_navgraph_collection_detail

    override val arguments: Bundle
        get() = Bundle().apply {
            // The check runs on the CollectionUiModel class, not the instance, so the same branch
            // is taken on every read. If the class implements neither interface, reading arguments
            // throws UnsupportedOperationException. Each read also builds a new Bundle.
            when {
                Parcelable::class.java.isAssignableFrom(CollectionUiModel::class.java) -> {
                    putParcelable("collection", collection as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(CollectionUiModel::class.java) -> {
                    putSerializable("collection", collection as Serializable)
                }
                else -> throw UnsupportedOperationException(
                    "${CollectionUiModel::class.java.getName()} must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CollectionDetailAction) return false
        if (collection != other.collection) return false

        return true
    }

    override fun hashCode(): Int {
        return collection.hashCode()
    }

    override fun toString(): String = "ActionHomeFragmentToNavgraphCollectionDetail(collection=$collection)"
}
