package util.readonly

/**
 * Mutable map that can be turned into an immutable one.
 */
interface MapBuilder2<K : Any, V : Any> : MutableMap<K, V> {
    /**
     * K and V are bound to Any, so null keys and values are excluded at the type level.
     */
    fun build(): mg.g_2<K, V>
}
