package config

import app.settings.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Holds the remote config instance that the settings read.
 */
class ConfigLocalStore(
    override val remoteConfig: FirebaseRemoteConfig,
) : Provider
