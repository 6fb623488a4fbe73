package token

import app.auth.token.CollectionsStore
import auth.CollectionsMapper

/**
 * The access token that authenticated calls carry, read from the token holder and renewed through
 * the refresh-token call.
 */
class AccessTokenRepository(
    private val tokenSource: CollectionsMapper,
    private val refresher: CollectionsStore,
) {

    fun getAccessToken(): String? = tokenSource.getAccessToken()

    /**
     * Returns the new access token, or null when it could not be renewed. Calls are serialised so
     * that concurrent failures renew the token once.
     */
    @Synchronized
    fun refreshAccessToken(): String? = refresher.refreshAccessToken()

    /**
     * Drops the stored tokens, unless another call stored new ones since [staleToken] was read.
     */
    @Synchronized
    fun clearIfCurrent(staleToken: String) {
        if (tokenSource.getAccessToken() == staleToken) {
            tokenSource.clear()
        }
    }
}
