/*
 * Compares values by their own compareTo, and reversed hands out DescendingComparator's shared
 * instance instead of a wrapper.
 */
package util.ordering

/**
 * Natural ordering.
 */
class AscendingComparator : Comparator<Comparable<Any?>> {

    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = a.compareTo(b)

    override fun reversed(): Comparator<Comparable<Any?>> = DescendingComparator.DESCENDING

    companion object {
        val ASCENDING: Comparator<Comparable<Any?>> = AscendingComparator()
    }
}
