// R8's name for okhttp3.logging.HttpLoggingInterceptor.Logger; g is log.
package Xg

import okhttp3.logging.HttpLoggingInterceptor

interface a_2 : HttpLoggingInterceptor.Logger {
    fun g(message: String)

    override fun log(message: String) = g(message)
}
