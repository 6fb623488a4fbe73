package interceptors

import okhttp3.Interceptor
import okhttp3.Response
import token.AccessTokenRepository

/**
 * Sends the stored access token as a bearer token. Calls that set their own Authorization header,
 * and calls made while no token is stored, go out unchanged.
 */
class TokenRefreshAuthenticator(
    private val accessTokenRepository: AccessTokenRepository,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header("Authorization") != null) {
            return chain.proceed(request)
        }
        val accessToken = accessTokenRepository.getAccessToken()
        if (accessToken.isNullOrBlank()) {
            return chain.proceed(request)
        }
        return chain.proceed(
            request.newBuilder()
                .header("Authorization", "Bearer $accessToken")
                .build(),
        )
    }
}
