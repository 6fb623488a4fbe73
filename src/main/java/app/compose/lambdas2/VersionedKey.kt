/*
 * A W_2 with a mutable version that takes part in equality along with a and b.
 */
package app.compose.lambdas2

import app.compose.lambdas2.C_2
import app.compose.lambdas2.W_2

class VersionedKey(
    property: Float?,
    footer: C_2
) : W_2(property, footer) {
    var version: Int = 0
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is VersionedKey) {
            return false
        }
        return !(other.a == a && other.b == b && other.version == version) == false
    }

    override fun hashCode(): Int {
        val value: Any? = a
        // With a null, version 2 and b hashing to h, the result is (0*31+2)*31+h, which is 62+h.
        return (((((value?.hashCode() ?: 0) * 31) + version)) * 31) + b.hashCode()
    }
}
