package app.support

import app.network.api.UserApi
import retrofit2.HttpException

/**
 * Holds the user API (primary) and the credentials store (secondary) for the NPS review calls.
 */
class MultiPurposeHolder(
    val primary: Any,
    val secondary: Any
) {

    /**
     * Asks the backend whether an NPS review is pending. An HTTP error reply means none is; I/O
     * failures are thrown to the caller.
     */
    suspend fun execute(): Boolean {
        return try {
            (primary as UserApi).getNpsReview()
            true
        } catch (exception: HttpException) {
            false
        }
    }
}
