package jf

/** R8's name for kotlin.collections.CollectionsKt; only the members the app calls. */
object g_2 {
    /** Iterable.distinct: the elements in order, each once. */
    @JvmStatic
    fun <T> W0(iterable: Iterable<T>): List<T> = iterable.distinct()

    /** Collection.plus(Iterable): the elements of [collection], then those of [elements]. */
    @JvmStatic
    fun <T> r1(collection: Collection<T>, elements: Iterable<T>): List<T> = collection + elements
}
