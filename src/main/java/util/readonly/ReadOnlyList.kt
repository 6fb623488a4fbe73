package util.readonly

/**
 * Read-only list.
 */
interface ReadOnlyList<out E> : List<E>
