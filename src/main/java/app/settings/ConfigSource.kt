package app.settings

import kotlin.reflect.KClass

/**
 * Remote configuration values, with local overrides.
 */
interface ConfigSource {
    /**
     * Fetches and activates the latest values; returns once that has finished, whatever its
     * outcome.
     */
    suspend fun fetch()

    fun getBoolean(key: String): Boolean

    fun getInt(key: String): Int

    /**
     * Decodes the JSON array stored under key.
     */
    fun <T : Any> getList(key: String, clazz: KClass<T>): List<T>

    fun getString(key: String): String
}
