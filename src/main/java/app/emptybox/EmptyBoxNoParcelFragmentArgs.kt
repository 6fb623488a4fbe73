/*
 * Rebuilds the empty-box screen's navigation arguments from a Bundle and requires a non-null
 * collection entry.
 */
package app.emptybox

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import java.io.Serializable

data class EmptyBoxNoParcelFragmentArgs(
    val collection: CollectionUiModel,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmptyBoxNoParcelFragmentArgs {
            // The class loader is set before any read so that a Parcelable or Serializable value
            // can be resolved to this app's classes.
            bundle.classLoader = EmptyBoxNoParcelFragmentArgs::class.java.classLoader
            // A missing key throws at once, because there is no default value to fall back on.
            if (!bundle.containsKey("collection")) {
                throw IllegalArgumentException("Required argument \"collection\" is missing and does not have an android:defaultValue")
            }
            // This checks the declared type, not the stored value, so if CollectionUiModel is
            // neither Parcelable nor Serializable, every call fails here.
            if (!Parcelable::class.java.isAssignableFrom(CollectionUiModel::class.java)
                && !Serializable::class.java.isAssignableFrom(CollectionUiModel::class.java)
            ) {
                throw UnsupportedOperationException("${CollectionUiModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key present with a null value becomes an IllegalArgumentException, and a value of
            // another type fails the cast with ClassCastException.
            val collection = bundle.get("collection") as CollectionUiModel?
                ?: throw IllegalArgumentException("Argument \"collection\" is marked as non-null but was passed a null value.")
            return EmptyBoxNoParcelFragmentArgs(collection)
        }
    }
}
