/*
 * Builds the navigation request to lock identification, with the CollectionUiModel as its only
 * argument. As a NavDirections it supplies actionId from the generated resource ids and an
 * arguments Bundle. Each read of arguments builds a new Bundle with the collection stored under
 * "collection".
 */
package app.lock.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardato.android.R
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import java.io.Serializable

class ActionToLockIdentification(collection: CollectionUiModel) : NavDirections {
    val collection: CollectionUiModel

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionToLockIdentification) {
            return false
        }
        // Equality rests on the collection alone, which matches hashCode returning the
        // collection's hash.
        return if (collection != other.collection) {
            false
        } else true
    }

    override fun hashCode(): Int {
        return collection.hashCode()
    }

    override fun toString(): String {
        return "ActionLockBleFragmentToLockIdentificationFragment(collection=" + collection + ")"
    }

    init {
        this.collection = collection
    }

    override val actionId: Int
        get() = R.id.action_lockBleFragment_to_lockIdentificationFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // Parcelable is tried first and Serializable second, based on the declared class. The
            // cast matches the branch taken, and a class that is neither makes the getter throw
            // UnsupportedOperationException.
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
