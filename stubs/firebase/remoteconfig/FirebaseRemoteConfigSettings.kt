// Stands in for Firebase Remote Config's settings (see FirebaseRemoteConfig.kt in this folder):
// how long a fetch may take and how often the values may be fetched again.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings(
    val fetchTimeoutInSeconds: Long,
    val minimumFetchIntervalInSeconds: Long,
) {
    class Builder {
        @JvmField var fetchTimeoutInSeconds: Long = 60L
        @JvmField var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60L

        fun build() = FirebaseRemoteConfigSettings(fetchTimeoutInSeconds, minimumFetchIntervalInSeconds)
    }
}
