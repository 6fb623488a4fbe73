/*
 * Navigation action that carries a CollectionUiModel to the collection detail graph: getActionId
 * returns the resource id, and a() packs the model into a Bundle under the key "collection".
 * Equality, hashing and toString depend only on that model, so two actions holding equal
 * collections count as the same action.
 */
package app.history

import android.os.Bundle
import android.os.Parcelable
import com.gardato.android.R
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import j2.H_2
import java.io.Serializable

class ActionHistoryFragmentToNavgraphCollectionDetail(
    val collection: CollectionUiModel
) : H_2 {
    override fun getActionId(): Int {
        return R.id.action_history_fragment_to_navgraph_collection_detail
    }

    override fun a(): Bundle {
        val outBundle = Bundle()
        // The check runs on the declared class, so Parcelable is used whenever the model
        // implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(CollectionUiModel::class.java)) {
            outBundle.putParcelable("collection", this.collection as Parcelable)
        } else {
            // Without either interface the value cannot be stored, so building the bundle fails
            // instead of leaving out the argument.
            if (!Serializable::class.java.isAssignableFrom(CollectionUiModel::class.java)) {
                throw UnsupportedOperationException(
                    "${CollectionUiModel::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
            outBundle.putSerializable("collection", this.collection as Serializable)
        }
        return outBundle
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionHistoryFragmentToNavgraphCollectionDetail) return false
        return this.collection == other.collection
    }

    override fun hashCode(): Int {
        return this.collection.hashCode()
    }

    override fun toString(): String {
        return "ActionHistoryFragmentToNavgraphCollectionDetail(collection=${this.collection})"
    }
}
