// R8's name for okhttp3.OkHttpClient.Builder, with its fields under their R8 names.
package Jg

import java.util.concurrent.TimeUnit
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient

typealias J_2 = OkHttpClient.Builder

fun J_2.a(interceptor: Interceptor): J_2 = addInterceptor(interceptor)

var J_2.g: Authenticator
    get() = build().authenticator
    set(value) {
        authenticator(value)
    }

var J_2.k: Cache?
    get() = build().cache
    set(value) {
        cache(value)
    }

/** The read timeout, in milliseconds. */
var J_2.z: Int
    get() = build().readTimeoutMillis
    set(value) {
        readTimeout(value.toLong(), TimeUnit.MILLISECONDS)
    }

/** The write timeout, in milliseconds. */
var J_2.A: Int
    get() = build().writeTimeoutMillis
    set(value) {
        writeTimeout(value.toLong(), TimeUnit.MILLISECONDS)
    }
