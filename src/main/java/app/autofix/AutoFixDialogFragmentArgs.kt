/*
 * Builds the dialog's navigation arguments from a Bundle, requiring a non-null "collection" entry
 * of type CollectionUiModel and throwing IllegalArgumentException when the key is absent or its
 * value is null.
 */
package app.autofix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import java.io.Serializable

data class AutoFixDialogFragmentArgs(
    val collection: CollectionUiModel
) : NavArgs {
   companion object {
        @JvmStatic
       fun fromBundle(bundle: Bundle) : AutoFixDialogFragmentArgs {
            // Sets the bundle's class loader before reading, so the app's own parcelable classes
            // can be unmarshalled.
            bundle.classLoader = AutoFixDialogFragmentArgs::class.java.classLoader
            return if (bundle.containsKey("collection")) {
                // A runtime reflection check that throws UnsupportedOperationException unless
                // CollectionUiModel implements Parcelable or Serializable.
                if (!Parcelable::class.java.isAssignableFrom(CollectionUiModel::class.java) &&
                    !Serializable::class.java.isAssignableFrom(CollectionUiModel::class.java)) {
                    throw UnsupportedOperationException(CollectionUiModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                val collection_ = bundle.get("collection")
               val collection = if (collection_ == null) {
                   throw IllegalArgumentException("Argument \"collection\" is marked as non-null but was passed a null value.")
                } else {
                    // Unchecked cast: a stored value of another type fails here with
                    // ClassCastException.
                    collection_ as CollectionUiModel
               }
               AutoFixDialogFragmentArgs(collection)
            } else {
                throw IllegalArgumentException("Required argument \"collection\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
