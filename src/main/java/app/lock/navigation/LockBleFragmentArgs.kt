/*
 * Carries the collection argument for the lock BLE fragment and rebuilds it from a Bundle.
 * fromBundle checks the Bundle in a fixed order and stops at the first failure: a missing key,
 * then an unsupported argument type, then a null value, each with its own exception. Only a
 * present, non-null collection produces an instance. Equality and hashing rest on the collection
 * alone.
 */
package app.lock.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import java.io.Serializable

class LockBleFragmentArgs(collection: CollectionUiModel) : NavArgs {
    val collection: CollectionUiModel

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LockBleFragmentArgs) {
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
        return "LockBleFragmentArgs(collection=" + collection + ")"
    }

    init {
        this.collection = collection
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LockBleFragmentArgs {
            // The class loader is set before any read so that the Bundle can unmarshal the app's
            // CollectionUiModel class.
            bundle.setClassLoader(LockBleFragmentArgs::class.java.classLoader)
            val collection: CollectionUiModel?
            if (!bundle.containsKey("collection")) {
                throw IllegalArgumentException("Required argument \"collection\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(CollectionUiModel::class.java)
                && !Serializable::class.java.isAssignableFrom(CollectionUiModel::class.java)
            ) {
                throw UnsupportedOperationException(
                    (CollectionUiModel::class.java.getName()
                            ) + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present with a null value passes the containsKey check and is caught
            // below; a non-null value of another type throws ClassCastException here.
            collection = bundle.get("collection") as CollectionUiModel?
            if (collection == null) {
                throw IllegalArgumentException("Argument \"collection\" is marked as non-null but was passed a null value.")
            }
            return LockBleFragmentArgs(collection)
        }
    }
}
