// R8's name for androidx.core.content.ContextCompat: d is getSystemService, a is
// checkSelfPermission.
package v1

import android.content.Context
import androidx.core.content.ContextCompat

object h_2 {
    @JvmStatic
    fun <T : Any> d(context: Context, serviceClass: Class<T>): T? = ContextCompat.getSystemService(context, serviceClass)

    @JvmStatic
    fun a(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
