// R8's name for okhttp3.internal.Util's duration check, with the app's timeout inlined.
package Kg

import java.util.concurrent.TimeUnit

object c_2 {
    /** The app's read and write timeout: 30 of the unit, in milliseconds. */
    @JvmStatic
    fun b(unit: TimeUnit): Int = unit.toMillis(30L).toInt()
}
