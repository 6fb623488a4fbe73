package util.readonly

/**
 * Read-only collection.
 */
interface ReadOnlyCollection<out E : Any> : ReadOnlyList<E>
