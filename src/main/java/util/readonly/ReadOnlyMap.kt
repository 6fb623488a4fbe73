package util.readonly

/**
 * Read-only map.
 */
interface ReadOnlyMap<K : Any, V : Any> : Map<K, V>
