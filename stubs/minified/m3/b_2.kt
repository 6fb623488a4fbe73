// R8's name for a merged Callable of Firebase's; kind 5 applies settings to a remote config.
package m3

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.concurrent.Callable

class b_2(private val kind: Int, private val target: Any, private val argument: Any) : Callable<Void?> {
    override fun call(): Void? {
        when (kind) {
            5 -> (target as FirebaseRemoteConfig).configSettings = (argument as FirebaseRemoteConfigSettings.Builder).build()
            else -> throw AssertionError(kind)
        }
        return null
    }
}
