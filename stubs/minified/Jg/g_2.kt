// R8's name for okhttp3.Cache.
package Jg

typealias g_2 = okhttp3.Cache
