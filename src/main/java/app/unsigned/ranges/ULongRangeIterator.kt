/*
 * Iterates an unsigned Long progression held in signed Longs, orders values with
 * Long.compareUnsigned, and returns each element as ULong until last is reached.
 */
package app.unsigned.ranges

import java.util.NoSuchElementException

class ULongRangeIterator(first: Long, last: Long, private val step: Long) : Iterator<ULong> {
    private val finalElement = last
    private var hasNext: Boolean = if (step > 0) java.lang.Long.compareUnsigned(first, last) <= 0 else java.lang.Long.compareUnsigned(first, last) >= 0
    private var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun next(): ULong {
        val value = next
        if (value == finalElement) {
            // In an empty range, next starts at finalElement, so the first next() call reaches
            // this throw.
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value.toULong()
    }
}
