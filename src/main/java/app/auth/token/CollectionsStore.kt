package app.auth.token

/**
 * Renews the access token with the stored refresh token.
 */
interface CollectionsStore {
    /**
     * Returns the new access token, or null when there is no refresh token or the refresh failed.
     */
    fun refreshAccessToken(): String?
}
