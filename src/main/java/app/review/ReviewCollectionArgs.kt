/*
 * Typed navigation arguments for a review-collection screen, with a required collectionId and an
 * optional showMailInfoSent flag. fromBundle reads them from a Bundle, and equals, hashCode and
 * toString treat both fields as the value.
 */
package app.review

import android.os.Bundle
import androidx.navigation.NavArgs

class ReviewCollectionArgs(showMailInfoSent: Boolean, collectionId: Long) : NavArgs {
    val showMailInfoSent: Boolean = showMailInfoSent
    val collectionId: Long = collectionId

    override fun hashCode(): Int {
        // Folds the 64-bit id into 32 bits by XOR with its high half, then adds 1231 or 1237 for
        // the flag as Boolean.hashCode does. For example, id 1 with true gives 1*31+1231 = 1262.
        return (collectionId xor collectionId.ushr(32)).toInt() * 31 + (if (showMailInfoSent) 1231 else 1237)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is ReviewCollectionArgs)
            return false

        if (this.collectionId != other.collectionId)
            return false

        if (this.showMailInfoSent != other.showMailInfoSent)
            return false

        return true
    }

    override fun toString(): String {
        return StringBuilder().apply {
            append("ReviewCollectionBSDialogFragmentArgs(")
            append("collectionId=")
            append(this@ReviewCollectionArgs.collectionId)
            append(", ")
            append("showMailInfoSent=")
            append(this@ReviewCollectionArgs.showMailInfoSent)
            append(")")
        }.toString()
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle:Bundle):ReviewCollectionArgs {
            val defaultShowMailInfoSent:Boolean = false
            // Sets the class loader before any read so the bundle unparcels with this class's
            // loader.
            bundle.classLoader = ReviewCollectionArgs::class.java.classLoader
            // collectionId has no default, so its absence throws IllegalArgumentException.
            if (!bundle.containsKey("collectionId"))
                throw IllegalArgumentException("Required argument \"collectionId\" is missing and does not have an android:defaultValue")

            val collectionId:Long = bundle.getLong("collectionId")
            // An absent flag falls back to false.
            if (bundle.containsKey("showMailInfoSent")) {
                val showMailInfoSent:Boolean = bundle.getBoolean("showMailInfoSent")
                return ReviewCollectionArgs(showMailInfoSent, collectionId)
            }
            else {
                return ReviewCollectionArgs(defaultShowMailInfoSent, collectionId)
            }
        }
    }
}
