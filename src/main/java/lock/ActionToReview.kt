package lock

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gardato.android.R

/**
 * Directions to the rating sheet of a collection, from wherever its collection ends;
 * showMailInfoSent tells the screen below, once the sheet closes, that an email was sent.
 */
data class ActionToReview(
    val showMailInfoSent: Boolean,
    val collectionId: Long,
) : NavDirections {
    override val actionId: Int = R.id.action_global_review_collection

    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("showMailInfoSent", showMailInfoSent)
            putLong("collectionId", collectionId)
        }
}
