/*
 * Iterates an unsigned Int progression held in signed Ints, orders values with
 * Integer.compareUnsigned, and returns each element as UInt until last is reached.
 */
package app.unsigned.ranges

import java.util.NoSuchElementException

class UIntRangeIterator(first: Int, last: Int, private val step: Int) : Iterator<UInt> {
    private val finalElement = last
    private var hasNext: Boolean = if (step > 0) java.lang.Integer.compareUnsigned(first, last) <= 0 else java.lang.Integer.compareUnsigned(first, last) >= 0
    private var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun next(): UInt {
        val value = next
        if (!hasNext) throw NoSuchElementException()
        if (value == finalElement)
            hasNext = false
        else
            next += step
        return value.toUInt()
    }
}
