/*
 * Implements NpsDependencies by delegating to a MultiPurposeHolder and a DateTimeFormatterHolder,
 * casting them back from the interface-typed fields on each call. recordCheckTime runs the
 * holder's execute, then passes the current local time, formatted with the holder's formatter, and
 * the LAST_PENDING_NPS_REVIEW_CHECK_DATE_TIME key to the store's put, returning the execute
 * result.
 */
package app.review2

import app.coroutines3.DateTimeFormatterHolder
import app.coroutines3.ReviewApi
import app.coroutines3.ReviewPreferences
import app.network.api.UserApi
import app.nps.NpsDependencies
import app.prefs.SharedPreferencesStore
import app.support.MultiPurposeHolder
import java.time.LocalDateTime

class NpsReviewChecker(
    reviewApi: MultiPurposeHolder,
    dateFormatter: DateTimeFormatterHolder
) : NpsDependencies {

    val reviewApi: ReviewApi = reviewApi
    val dateFormatter: ReviewPreferences = dateFormatter

    override suspend fun recordCheckTime(): Boolean {
        val result: Boolean = (reviewApi as MultiPurposeHolder).execute()
        // The time is stored after execute completes, including when it returns false; if execute
        // throws, nothing is stored.
        val time = LocalDateTime.now()
        val preferences = dateFormatter as DateTimeFormatterHolder
        val formatted = time.format(preferences.formatter)
        (preferences.store as SharedPreferencesStore).put(formatted, "LAST_PENDING_NPS_REVIEW_CHECK_DATE_TIME")
        return result
    }

    override suspend fun sendFeedback() {
        ((reviewApi as MultiPurposeHolder).primary as UserApi).deleteNpsReview()
    }

    override suspend fun submitReview(
        userId: Int,
        rating: String?,
        comment: String?,
        timestamp: Long
    ) {
        ((reviewApi as MultiPurposeHolder).primary as UserApi).sendNpsResponse(userId, rating, comment, timestamp)
    }
}
