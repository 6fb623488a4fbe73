package headers

import environment.EnvironmentRepository
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends each call to the current environment's host, so a change of environment applies to
 * clients and services that were built before it.
 */
class HeaderSource(
    private val environmentRepository: EnvironmentRepository,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val baseUrl = environmentRepository.currentEnvironment().baseUrl
        // A base URL without a scheme means https, as for the services' base URL.
        val environmentUrl = (if (baseUrl.contains("://")) baseUrl else "https://$baseUrl").toHttpUrl()
        val url = request.url
        if (url.scheme == environmentUrl.scheme && url.host == environmentUrl.host && url.port == environmentUrl.port) {
            return chain.proceed(request)
        }
        val environmentRequestUrl = url.newBuilder()
            .scheme(environmentUrl.scheme)
            .host(environmentUrl.host)
            .port(environmentUrl.port)
            .build()
        return chain.proceed(request.newBuilder().url(environmentRequestUrl).build())
    }
}
