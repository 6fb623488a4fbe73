package responses

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The last interceptor of the services' client. It hands each call on and returns its response
 * unchanged.
 */
class ResponseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
