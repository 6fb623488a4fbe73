// R8's name for okhttp3.Request: d_3 is its headers, i is newBuilder.
package Fa

import Jg.M_2
import Jg.z_2
import okhttp3.Request

class j_2(@JvmField val request: Request) {
    @JvmField
    val d_3: z_2 = z_2(request.headers)

    fun i(): M_2 = M_2(request.newBuilder())
}
