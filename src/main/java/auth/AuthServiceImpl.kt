/*
 * Signs in by sending the credentials, the lazily read value and a fixed scope string to the auth
 * API, then copying the reply into a token model; signs out by sending the token as a Bearer
 * header.
 */
package auth

import api.AuthApi
import app.auth.model.TokensDomainModel as TokenModel
import app.lazy.LazyValue

class AuthServiceImpl(
  private val api: LazyValue<String>,
  private val service: AuthApi
) : AuthService {

  /** The client id the app signs in and signs up as. */
  val clientId: String
    get() = api.get()

  override suspend fun fetchTokens(username: CharSequence, password: CharSequence): TokenModel =
    service.login(
      username.toString(),
      password.toString(),
      api.get(),
      "app_service devices"
    ).run {
      // The fields are passed by position, so this order must match the token model's constructor.
      TokenModel(
        accessToken,
        expiresIn,
        refreshToken,
        scope,
        tokenType
      )
    }

  override suspend fun revokeSession(token: String) {
    service.logout("Bearer $token")
  }

}
