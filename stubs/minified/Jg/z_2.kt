// R8's name for okhttp3.Headers: p is newBuilder, e is name, u is value, c is get.
package Jg

import okhttp3.Headers

class z_2(@JvmField val headers: Headers) {
    fun size(): Int = headers.size

    fun e(index: Int): String = headers.name(index)

    fun u(index: Int): String = headers.value(index)

    fun c(name: String): String? = headers[name]

    fun p(): y_2 = y_2(headers.newBuilder())
}
