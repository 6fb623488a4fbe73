// R8's name for okhttp3.internal.http.RealInterceptorChain: e is the request, b is proceed.
package Og

import Fa.j_2
import Jg.C_2
import Jg.T
import okhttp3.Interceptor

class f_2(chain: Interceptor.Chain) : C_2(chain) {
    @JvmField
    val e: j_2 = j_2(chain.request())

    fun b(request: j_2): T = T(chain.proceed(request.request))
}
