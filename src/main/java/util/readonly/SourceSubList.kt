/*
 * Presents a window of a ReadOnlyList without copying. get shifts each index by offset before
 * reading the source, and size is fixed at construction.
 */
package util.readonly

/**
 * Sub-list view backed by the source [ReadOnlyList], starting at [offset].
 */
class SourceSubList<T>(
    private val source: ReadOnlyList<T>,
    private val offset: Int,
    toIndex: Int,
) : AbstractList<T>(), ReadOnlyList<T> {

    init {
        Z8.a_2.o(offset, toIndex, source.size)
    }

    override val size: Int = toIndex - offset

    override fun get(index: Int): T {
        Z8.a_2.j(index, size)
        return source[offset + index]
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<T> {
        Z8.a_2.o(fromIndex, toIndex, size)
        // Offsets add up, so nesting stays one level deep: with offset 2, subList(1, 3) views
        // source indexes 3 and 4.
        return SourceSubList(source, fromIndex + offset, offset + toIndex)
    }
}
