// R8's name for okhttp3.Request.Builder: e is headers, b is build.
package Jg

import Fa.j_2
import okhttp3.Request

class M_2(private val builder: Request.Builder) {
    fun e(headers: z_2): M_2 {
        builder.headers(headers.headers)
        return this
    }

    fun b(): j_2 = j_2(builder.build())
}
