/*
 * Mirrors AscendingComparator; each one's reversed returns the other's shared instance.
 */
package util.ordering

/**
 * Reverse natural ordering.
 */
class DescendingComparator : Comparator<Comparable<Any?>> {

    /**
     * Swapping arguments reverses the order: compare(1, 2) computes 2.compareTo(1), a positive
     * number.
     */
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any?>> = AscendingComparator.ASCENDING

    companion object {
        val DESCENDING: Comparator<Comparable<Any?>> = DescendingComparator()
    }
}
