// R8's name for okhttp3.Headers.Builder: d adds a header without checking its value (OkHttp's
// addLenient), e is build.
package Jg

import okhttp3.Headers

class y_2(private val builder: Headers.Builder) {
    constructor() : this(Headers.Builder())

    fun d(name: String, value: String): y_2 {
        builder.addUnsafeNonAscii(name, value)
        return this
    }

    fun e(): z_2 = z_2(builder.build())
}
