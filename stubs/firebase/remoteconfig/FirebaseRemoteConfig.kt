// Stands in for Firebase Remote Config, which no served library provides. Values live in memory:
// defaults set by the app, and the fetched and active sets. A fetch reads the remote values, a
// JSON object, from the address that the remoteconfig.url setting names (the backend stand-in
// serves them there) and activates them at once; without a network, as on the phone, or when the
// address can't be reached, it fails and the active values stay as they were.
package com.google.firebase.remoteconfig

import app.tasks.CompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject

class FirebaseRemoteConfig(private val context: android.content.Context? = null) {
    /** Runs the remote config's background work, one task at a time. */
    val executor: java.util.concurrent.Executor = java.util.concurrent.Executors.newSingleThreadExecutor { Thread(it, "remote-config").apply { isDaemon = true } }

    @Volatile
    var configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()

    private val fetchedValues = ConfigCacheClient()
    private val activeValues = ConfigCacheClient()
    private val defaultValues = ConfigCacheClient()

    /**
     * Reads parameters from the active values, then the defaults.
     */
    val cache = ConfigGetParameterHandler(activeValues, defaultValues)

    /**
     * Fetches the remote values and activates them.
     */
    fun fetchTask(): ConfigTask {
        if (!online()) {
            return ConfigTask(Tasks.forException(java.io.IOException("The remote config can't be reached")))
        }
        return ConfigTask(Tasks.call(executor) { fetch(); activate() })
    }

    private fun online(): Boolean {
        val connectivity = context?.getSystemService(android.net.ConnectivityManager::class.java) ?: return true
        @Suppress("DEPRECATION")
        return connectivity.activeNetworkInfo?.isConnected == true
    }

    private fun fetch() {
        val url = System.getProperty("remoteconfig.url") ?: throw java.io.IOException("No remote config address is set")
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw java.io.IOException("The remote config answered ${response.code}")
            fetchedValues.put(ConfigContainer(JSONObject(response.body!!.string())))
        }
    }

    /**
     * Makes the fetched values active; false when nothing new was fetched.
     */
    private fun activate(): Boolean {
        val fetched = fetchedValues.get() ?: return false
        activeValues.put(fetched)
        fetchedValues.clear()
        return true
    }

    class ConfigTask(private val task: Task<Boolean>) {
        /**
         * R8's name for addOnCompleteListener. The listener runs on the thread that completes the
         * task.
         */
        fun b(listener: CompleteListener): ConfigTask {
            task.addOnCompleteListener({ it.run() }) { listener.onComplete(it) }
            return this
        }
    }
}

/**
 * One set of parameter values.
 */
class ConfigContainer(val values: JSONObject)

/**
 * Holds the current container of one value set.
 */
class ConfigCacheClient {
    @Volatile
    private var container: ConfigContainer? = null

    fun get(): ConfigContainer? = container

    fun put(container: ConfigContainer) {
        this.container = container
    }

    fun clear() {
        container = null
    }
}

/**
 * The value sets a parameter is read from, and the listeners told of each active value read.
 */
class ConfigGetParameterHandler(
    val activeValues: ConfigCacheClient,
    val fallbackValues: ConfigCacheClient,
) {
    private val listeners = java.util.concurrent.CopyOnWriteArraySet<(String, ConfigContainer) -> Unit>()

    fun addListener(listener: (String, ConfigContainer) -> Unit) {
        listeners.add(listener)
    }

    /**
     * R8's name for callListeners: tells each listener that key was read from container.
     */
    fun removeFromJson(container: ConfigContainer?, key: String) {
        if (container == null) return
        listeners.forEach { it(key, container) }
    }
}
