// R8's name for okhttp3.Interceptor.Chain, wrapping the chain OkHttp hands an interceptor.
package Jg

import okhttp3.Interceptor

open class C_2(@JvmField val chain: Interceptor.Chain)
