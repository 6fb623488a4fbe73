package collect

import com.google.common.collect.ImmutableMap

/**
 * Builds an immutable map from keys and values that alternate in one array, in that order.
 */
object ObjectMap {
    @JvmStatic
    fun create(size: Int, alternatingKeysAndValues: Array<Any>, builder: ImmutableMap.Builder<Any, Any>?): Map<Any, Any> {
        val entries = builder ?: ImmutableMap.builderWithExpectedSize(size)
        for (i in 0 until size) {
            entries.put(alternatingKeysAndValues[2 * i], alternatingKeysAndValues[2 * i + 1])
        }
        return entries.buildOrThrow()
    }
}
