// Stands in for the static helpers of Firebase Remote Config's parameter handler (see
// FirebaseRemoteConfig.kt in this folder), under the name the app imports them by.
package app.config.cache

import android.util.Log
import com.google.firebase.remoteconfig.ConfigCacheClient
import com.google.firebase.remoteconfig.ConfigContainer
import org.json.JSONException
import java.util.regex.Pattern

object ConfigCache {
    @JvmField
    val truePattern: Pattern = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE)

    @JvmField
    val falsePattern: Pattern = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE)

    @JvmStatic
    fun getSnapshot(client: ConfigCacheClient): ConfigContainer? = client.get()

    /**
     * Null when the set has no value under key.
     */
    @JvmStatic
    fun getString(client: ConfigCacheClient, key: String): String? {
        val container = getSnapshot(client) ?: return null
        return try {
            container.values.getString(key)
        } catch (e: JSONException) {
            null
        }
    }

    @JvmStatic
    fun logMissingValue(key: String, type: String) {
        Log.w("FirebaseRemoteConfig", "No value of type '$type' exists for parameter key '$key'.")
    }
}
