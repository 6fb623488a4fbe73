// R8's name for okhttp3.internal.platform.Platform: a is the current platform, j is log with its
// default arguments (bit 2 of defaults leaves the level at INFO).
package Sg

import okhttp3.internal.platform.Platform

object m_2 {
    @JvmField
    val a: Platform = Platform.get()

    @JvmStatic
    fun j(platform: Platform, message: String, level: Int, defaults: Int) {
        platform.log(message, if (defaults and 2 != 0) Platform.INFO else level, null)
    }
}
