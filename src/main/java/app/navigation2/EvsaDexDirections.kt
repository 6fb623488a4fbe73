/*
 * Wraps a collection and an EvsaDexType as one navigation action. actionId names the action, and
 * arguments packs both values into a fresh Bundle under the keys "collection" and "type". equals
 * and hashCode compare both fields, so two directions built from equal values are interchangeable.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import com.gardato.android.R
import com.gardato.android.presentation.features.collection.complete.models.EvsaDexType
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import java.io.Serializable
import androidx.navigation.NavDirections

class EvsaDexDirections(val collection: CollectionUiModel, val type: EvsaDexType) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_helpCollectionFragment_to_evsaDexFragment
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        // The check runs on the declared class and not on the runtime instance, so the branch is
        // fixed for each type. Parcelable wins when a class implements both.
        if (Parcelable::class.java.isAssignableFrom(CollectionUiModel::class.java)) {
            result.putParcelable("collection", collection as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CollectionUiModel::class.java)) {
            result.putSerializable("collection", collection as Serializable)
        } else {
            // This throws each time arguments is read, not at construction, so a type without
            // either interface fails only when navigation asks for the Bundle.
            throw UnsupportedOperationException("${CollectionUiModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(EvsaDexType::class.java)) {
            result.putParcelable("type", type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EvsaDexType::class.java)) {
            result.putSerializable("type", type as Serializable)
        } else {
            throw UnsupportedOperationException("${EvsaDexType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as EvsaDexDirections

        if (collection != other.collection) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = collection.hashCode()
        // The usual 31-multiplier combine keeps the hash consistent with equals, which compares
        // the same two fields.
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionHelpCollectionFragmentToEvsaDexFragment(collection=$collection, type=$type)"
    }
}
