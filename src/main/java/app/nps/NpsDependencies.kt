package app.nps

/**
 * The NPS review calls that the NPS workers run.
 */
interface NpsDependencies {

    /** Checks for a pending review, saves the check time and returns the check's result. */
    suspend fun recordCheckTime(): Boolean

    /** Tells the backend the review was shown. */
    suspend fun sendFeedback()

    /** Sends the NPS response; the survey option and message may be null. */
    suspend fun submitReview(userId: Int, rating: String?, comment: String?, timestamp: Long)
}
