// R8's name for Firebase Remote Config's component (a stand-in, stubs/firebase): b gets the
// remote config of a namespace; c is a remote config's executor.
package Fd

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.RemoteConfigComponent
import java.util.concurrent.Executor

typealias f_2 = RemoteConfigComponent

fun f_2.b(namespace: String): FirebaseRemoteConfig = get(namespace)

val FirebaseRemoteConfig.c: Executor
    get() = executor
