// R8's name for Hilt's ApplicationContextModule: it holds the application context (field a).
package m

import android.content.Context

class a_2(@JvmField val a: Context) {
    val context: Context
        get() = a
}
