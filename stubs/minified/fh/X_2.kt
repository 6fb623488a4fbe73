// R8's name for retrofit2.Retrofit.Builder; a is its call factory (the OkHttp client).
package fh

import java.util.WeakHashMap
import okhttp3.OkHttpClient
import retrofit2.Retrofit

typealias X_2 = Retrofit.Builder

private val clients = WeakHashMap<Retrofit.Builder, OkHttpClient>()

var X_2.a: OkHttpClient?
    get() = clients[this]
    set(value) {
        clients[this] = value
        if (value != null) client(value)
    }
