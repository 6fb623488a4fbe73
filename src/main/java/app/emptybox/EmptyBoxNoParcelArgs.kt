/*
 * Holds one CollectionUiModel as the argument of the action whose id is actionId, and packs it
 * into a Bundle under the key "collection".
 */
package app.emptybox

import android.os.Bundle
import android.os.Parcelable
import com.gardato.android.R
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import j2.H_2
import java.io.Serializable

data class EmptyBoxNoParcelArgs(
    val collection: CollectionUiModel
) : H_2 {
    override fun a(): Bundle {
        val result = Bundle()
        // The check looks at the declared CollectionUiModel class, not the runtime object, so
        // every instance takes the same branch; if neither interface matches, a() throws on every
        // call.
        if (Parcelable::class.java.isAssignableFrom(CollectionUiModel::class.java)) {
            result.putParcelable("collection", this.collection as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CollectionUiModel::class.java)) {
            result.putSerializable("collection", this.collection as Serializable)
        } else {
            throw UnsupportedOperationException(CollectionUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override val actionId = R.id.action_emptyBoxInfoFragment_to_emptyBoxNoParcelFragment

    override fun toString(): String =
        "ActionEmptyBoxInfoFragmentToEmptyBoxNoParcelFragment(collection=$collection)"
}
