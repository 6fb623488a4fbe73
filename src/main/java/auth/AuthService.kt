package auth

import app.auth.model.TokensDomainModel

/**
 * Remote calls of the authentication server.
 */
interface AuthService {
    /**
     * Logs in with the user's credentials and returns the issued tokens.
     */
    suspend fun fetchTokens(username: CharSequence, password: CharSequence): TokensDomainModel

    /**
     * Revokes the session that the given access token belongs to.
     */
    suspend fun revokeSession(token: String)
}
