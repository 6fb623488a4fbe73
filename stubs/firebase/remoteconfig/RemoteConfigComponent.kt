// Stands in for Firebase Remote Config's per-app component (see FirebaseRemoteConfig.kt in this
// folder): one FirebaseRemoteConfig for each namespace of each Firebase app.
package com.google.firebase.remoteconfig

import com.google.firebase.FirebaseApp

class RemoteConfigComponent private constructor(private val app: FirebaseApp) {
    private val configs = HashMap<String, FirebaseRemoteConfig>()

    @Synchronized
    fun get(namespace: String): FirebaseRemoteConfig =
        configs.getOrPut(namespace) { FirebaseRemoteConfig(app.applicationContext) }

    companion object {
        private val components = java.util.WeakHashMap<FirebaseApp, RemoteConfigComponent>()

        @JvmStatic
        @Synchronized
        fun of(app: FirebaseApp): RemoteConfigComponent = components.getOrPut(app) { RemoteConfigComponent(app) }
    }
}
