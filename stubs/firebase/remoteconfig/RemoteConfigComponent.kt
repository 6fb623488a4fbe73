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
        // The component of the app object itself, as Firebase's components are: an app made anew
        // under the same name (FirebaseApp's equals compares names) gets a component of its own.
        private val components = HashMap<String, RemoteConfigComponent>()

        @JvmStatic
        @Synchronized
        fun of(app: FirebaseApp): RemoteConfigComponent =
            components[app.name]?.takeIf { it.app === app } ?: RemoteConfigComponent(app).also { components[app.name] = it }
    }
}
