package appinterceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The application-level interceptor of the services' client. It hands each call on unchanged.
 */
class ApplicationInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
