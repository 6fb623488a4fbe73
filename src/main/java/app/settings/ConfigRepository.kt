/*
 * Resolves typed settings from a local preferences-backed store first, then from the remote config
 * cache's active values, then from its fallback values. Getters cast the local store to
 * SharedPreferencesStore, so any other store type throws ClassCastException. After using an active
 * value, a getter passes the active snapshot and key to removeFromJson; fallback values skip that
 * call. A key found nowhere is logged with logMissingValue and yields false, 0, an empty list or
 * an empty string.
 */
package app.settings

import app.config.ConfigStore
import app.config.cache.ConfigCache
import app.json.JsonMapper
import app.prefs.SharedPreferencesStore
import app.serialization.JsonSettings
import app.types.TypeFactory
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONException
import kotlin.reflect.KClass

class ConfigRepository(
    private val remoteSource: Provider,
    private val localCache: ConfigStore
) : ConfigSource {
    /**
     * Suspends until fetchTask completes; the kind-0 listener resumes with Unit whatever the task
     * holds.
     */
    override suspend fun fetch() {
        suspendCancellableCoroutine<Any?> { continuation ->
            remoteSource.remoteConfig
                .fetchTask()
                .b(OnCompleteContinuation(0, continuation))
        }
    }

    override fun getBoolean(key: String): Boolean {
        val parser = ValueParser(localCache, key, 0)
        // ValueParser kind 0 uses String.toBoolean, so any stored local value other than "true"
        // (in any case) returns false here instead of falling through to remote values.
        val localValue = (if ((localCache.store as SharedPreferencesStore).contains(key)) parser.invoke() else null) as Boolean?
        localValue?.let { return it }

        // Active values first, then fallback defaults
        val cache = remoteSource.remoteConfig.cache
        val activeValues = cache.activeValues
        val value = ConfigCache.getString(activeValues, key)
        if (value != null) {
            // An active value matching neither pattern, such as "maybe", is skipped and the
            // fallback values decide.
            if (ConfigCache.truePattern.matcher(value).matches()) {
                cache.removeFromJson(ConfigCache.getSnapshot(activeValues), key)
                return true
            }
            if (ConfigCache.falsePattern.matcher(value).matches()) {
                cache.removeFromJson(ConfigCache.getSnapshot(activeValues), key)
                return false
            }
        }
        val fallback = ConfigCache.getString(cache.fallbackValues, key)
        if (fallback != null) {
            if (ConfigCache.truePattern.matcher(fallback).matches()) {
                return true
            }
            // A fallback matching neither pattern is logged like an absent one, and both end with
            // false.
            if (!ConfigCache.falsePattern.matcher(fallback).matches()) {
                ConfigCache.logMissingValue(key, "Boolean")
            }
        } else {
            ConfigCache.logMissingValue(key, "Boolean")
        }
        return false
    }

    override fun getInt(key: String): Int {
        val parser = ValueParser(localCache, key, 1)
        // ValueParser kind 1 uses String.toInt, so a non-numeric local value throws
        // NumberFormatException rather than falling through.
        val localValue = (if ((localCache.store as SharedPreferencesStore).contains(key)) parser.invoke() else null) as Int?
        localValue?.let { return it }

        val cache = remoteSource.remoteConfig.cache
        val activeSnapshot = ConfigCache.getSnapshot(cache.activeValues)
        val firebaseActive = if (activeSnapshot != null) {
            try {
                // getLong throws JSONException for an absent or non-numeric key; mapping it to
                // null lets lookup continue to the fallback snapshot.
                activeSnapshot.values.getLong(key)
            } catch (e: JSONException) {
                null
            }
        } else {
            null
        }
        if (firebaseActive != null ) {
            cache.removeFromJson(ConfigCache.getSnapshot(cache.activeValues), key);
            // toInt keeps the low 32 bits, so an active value of 4294967297 returns 1.
            return firebaseActive.toInt()
        }
        val fallbackSnapshot = ConfigCache.getSnapshot(cache.fallbackValues)
        var firebaseFallback: Long? = null
        if (fallbackSnapshot != null) {
            try {
                firebaseFallback = fallbackSnapshot.values.getLong(key)
            } catch (e: JSONException) {
            }
        }
        if (firebaseFallback  != null ) {
            return firebaseFallback.toInt()
        }
        ConfigCache.logMissingValue(key, "Long");
        return 0;
    }

    override fun <T : Any> getList(key: String, clazz: KClass<T>): List<T> {
        // A local JSON string that fails to parse yields an empty list without trying remote
        // values; only a missing local key, which gives null, reaches the remote lookup.
        var list: List<T>? = try {
            val json = localCache.getString(key)
            if (json != null) {
                val type = TypeFactory.parameterized(List::class.java, clazz.java)
                val settings = JsonSettings()
                JsonMapper(settings).adapter(type).fromJson(json) as List<T>? ?: emptyList()
            } else {
                null
            }
        } catch (e: Exception) {
            emptyList()
        }
        if (list == null) {
            list = try {
                val type = TypeFactory.parameterized(List::class.java, clazz.java)
                val settings = JsonSettings()
                val adapter = JsonMapper(settings).adapter(type)
                val cache = remoteSource.remoteConfig.cache
                val activeValues = cache.activeValues
                var json = ConfigCache.getString(activeValues, key)
                if (json != null) {
                    cache.removeFromJson(ConfigCache.getSnapshot(activeValues), key)
                } else {
                    json = ConfigCache.getString(cache.fallbackValues, key)
                    if (json == null) {
                        ConfigCache.logMissingValue(key, "String")
                        // With no remote value either, the empty string is passed to the adapter;
                        // any exception there, like every failure in this block, becomes an empty
                        // list.
                        json = ""
                    }
                }
                adapter.fromJson(json) as List<T>? ?: emptyList()
            } catch (e: Exception) {
                emptyList()
            }
        }
        return list
    }

    override fun getString(key: String): String {
        localCache.getString(key)?.let { return it }
        val cache = remoteSource.remoteConfig.cache
        val firebaseActive = ConfigCache.getString(cache.activeValues, key)
        if (firebaseActive != null ) {
            cache.removeFromJson(ConfigCache.getSnapshot(cache.activeValues), key);
            return firebaseActive
        }
        val firebaseFallback  = ConfigCache.getString(cache.fallbackValues, key)
        if (firebaseFallback  != null ) {
            return firebaseFallback
        }
        ConfigCache.logMissingValue(key, "String");
        return ""
    }
}
