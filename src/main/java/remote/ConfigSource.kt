package remote

import app.settings.ConfigRepository
import com.squareup.moshi.Moshi

/**
 * The remote settings, with the JSON parser for the settings that hold JSON.
 */
class ConfigSource(
    @JvmField val remoteSettings: ConfigRepository,
    @JvmField val jsonParser: Moshi,
)
