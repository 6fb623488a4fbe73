package authenticator

import credentials.ClockHelper
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import token.AccessTokenRepository

/**
 * Answers a 401 to a call that carried a bearer token by renewing the access token and retrying
 * the call once with the new one.
 */
class AuthTokenSource(
    private val accessTokenRepository: AccessTokenRepository,
    private val clock: ClockHelper,
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        val request = response.request
        // Calls sent without a bearer token were not refused for an expired token.
        if (request.header("Authorization")?.startsWith("Bearer ") != true) {
            return null
        }
        // A call that was already retried with a renewed token is not retried again.
        if (response.priorResponse != null) {
            return null
        }
        val accessToken = synchronized(AuthTokenSource) {
            if (response.sentRequestAtMillis < renewedAt) {
                // Another call renewed the token after this one was sent, so that token is used.
                accessTokenRepository.getAccessToken()
            } else {
                accessTokenRepository.refreshAccessToken()?.also { renewedAt = clock.currentTimeMillis() }
            }
        } ?: return null
        return request.newBuilder()
            .header("Authorization", "Bearer $accessToken")
            .build()
    }

    private companion object {
        /**
         * When the token was last renewed, in epoch millis; 0 before the first renewal. Shared by
         * the authenticators of all the app's clients, as the token is.
         */
        @Volatile
        var renewedAt = 0L
    }
}
