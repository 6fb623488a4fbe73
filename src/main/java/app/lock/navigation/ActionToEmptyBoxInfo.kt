/*
 * Describes one navigation move that carries a CollectionUiModel. actionId names the target action
 * in the navigation graph, and arguments packs the collection into a Bundle under the key
 * "collection". Equality and hashing use only the collection, so two instances built from equal
 * collections are interchangeable. A new Bundle is built on every read of arguments.
 */
package app.lock.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardato.android.R
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import java.io.Serializable

class ActionToEmptyBoxInfo(collection: CollectionUiModel) : NavDirections {
    val collection: CollectionUiModel

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionToEmptyBoxInfo) {
            return false
        }
        return if (collection != other.collection) {
            false
        } else true
    }

    override fun hashCode(): Int {
        return collection.hashCode()
    }

    override fun toString(): String {
        return "ActionLockBleFragmentToEmptyBoxInfoFragment(collection=" + collection + ")"
    }

    init {
        this.collection = collection
    }

    override val actionId: Int
        get() = R.id.action_lockBleFragment_to_emptyBoxInfoFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The check looks at the declared class CollectionUiModel, not at the runtime object,
            // and prefers Parcelable when both interfaces apply; if neither applies, every read of
            // arguments throws.
            if (Parcelable::class.java.isAssignableFrom(CollectionUiModel::class.java)) {
                bundle.putParcelable("collection", this.collection as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CollectionUiModel::class.java)) {
                bundle.putSerializable("collection", this.collection as Serializable)
            } else {
                throw UnsupportedOperationException(
                    (CollectionUiModel::class.java.getName()
                            ) + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return bundle
        }
}
