/*
 * Immutable holder pairing an access token with its refresh token, expiry, scope and type.
 */
package app.auth.model

data class TokensDomainModel(
    val accessToken: String,
    val expiresIn: Int,
    val refreshToken: String,
    val scope: String,
    val tokenType: String
)
