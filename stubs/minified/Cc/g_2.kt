// R8's name for com.google.firebase.FirebaseApp: c is getInstance, b is get.
package Cc

import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.RemoteConfigComponent

class g_2 private constructor(private val app: FirebaseApp) {
    /** Remote Config's component is a stand-in (stubs/firebase), which the app's registry lacks. */
    fun <T> b(type: Class<T>): T =
        if (type == RemoteConfigComponent::class.java) type.cast(RemoteConfigComponent.of(app)) else app.get(type)

    companion object {
        @JvmStatic
        fun c(): g_2 = g_2(FirebaseApp.getInstance())
    }
}
