package interceptors

import okhttp3.Interceptor
import okhttp3.Response
import token.AccessTokenRepository

/**
 * Ends the session when a call still comes back 401 after the authenticator tried to renew its
 * token: the stored tokens can no longer be renewed, so they are dropped.
 */
class RefreshTokenInterceptor(
    private val accessTokenRepository: AccessTokenRepository,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 401) {
            // The request that was refused last, which carries the token the authenticator retried
            // with.
            val bearer = response.request.header("Authorization")
            if (bearer != null && bearer.startsWith("Bearer ")) {
                accessTokenRepository.clearIfCurrent(bearer.removePrefix("Bearer "))
            }
        }
        return response
    }
}
