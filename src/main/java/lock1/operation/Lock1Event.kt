/*
 * Base for events keyed by a single byte code, compared by concrete class and code.
 */
package lock1.operation

abstract class Lock1Event(val code: Byte) {

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Lock1Event
        return code == other.code
    }

    final override fun hashCode(): Int = code.toInt()
}
