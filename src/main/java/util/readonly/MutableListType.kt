package util.readonly

/**
 * Mutable list.
 */
interface MutableListType<E : Any> : MutableList<E>
