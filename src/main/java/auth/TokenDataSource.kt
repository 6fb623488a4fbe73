package auth

/**
 * Holds the session tokens.
 */
interface TokenDataSource {
    fun clear()

    fun getAccessToken(): String?

    /**
     * expiresAt is in epoch milliseconds.
     */
    fun saveTokens(accessToken: String, refreshToken: String, expiresAt: Long)
}
