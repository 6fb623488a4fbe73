// R8's members of kotlin.ULong, which Java can't call by their Kotlin names: a is hashCode of a
// packed value (the design tokens' colours hash their packed longs with it).
package r8.kotlin

object ULong {
    @JvmStatic
    fun a(value: Long): Int = value.toULong().hashCode()
}
