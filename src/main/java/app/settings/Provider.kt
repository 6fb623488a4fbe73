package app.settings

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Hands out the remote config instance.
 */
interface Provider {
    val remoteConfig: FirebaseRemoteConfig
}
