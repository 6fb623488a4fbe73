package headers

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the platform's HTTP user agent (the http.agent property) in place of OkHttp's own.
 */
class UserAgentInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // OkHttp refuses header values with characters outside printable ASCII, which a device
        // name in the property may hold.
        val userAgent = System.getProperty("http.agent")?.filter { it == '\t' || it in ' '..'~' }
        if (userAgent.isNullOrBlank()) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header("User-Agent", userAgent).build())
    }
}
