// R8's name for Guava's com.google.common.base.Preconditions.
package Z8

import com.google.common.base.Preconditions

object a_2 {
    @JvmStatic
    fun l(reference: Any?) {
        Preconditions.checkNotNull(reference)
    }

    @JvmStatic
    fun j(index: Int, size: Int): Int = Preconditions.checkElementIndex(index, size)

    @JvmStatic
    fun o(start: Int, end: Int, size: Int) {
        Preconditions.checkPositionIndexes(start, end, size)
    }
}
