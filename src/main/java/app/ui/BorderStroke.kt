/*
 * Value type for a border's width and brush. Equality, hashing and the string form are all built
 * from both fields, and the width is compared and formatted through g1.e_2.
 */
package app.ui

/**
 * [BorderStroke] holds the [width] and [brush] of a border.
 */
class BorderStroke(width: Float, brush: t0.W_2) {
    val width: Float = width
    val brush: t0.p_2 = brush

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BorderStroke) {
            return false
        }
        if (!g1.e_2.a(this.width, other.width)) {
            return false
        }
        if (brush != other.brush) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The width bits are multiplied by 31 and the brush hash is added, so strokes with equal
        // width bits and equal brush hashes share a code.
        val result = width.toBits() * 31
        return brush.hashCode() + result
    }

    override fun toString(): String {
        return "BorderStroke(width=" + g1.e_2.e(width) + ", brush=" + brush + ")"
    }
}
