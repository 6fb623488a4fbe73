/*
 * Value holder for a scale animation whose equality and hash cover scale, origin and spec.
 */
package app.ui.lambdas

/** Scale part of an enter or exit transition. */
class ScaleTransition(
    @JvmField val scale: Float,
    @JvmField val transformOrigin: Long,
    @JvmField val animationSpec: app.compose.lambdas2.F_2<Float>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScaleTransition) return false
        // Float.compareTo treats NaN as equal to NaN and 0.0f as unequal to -0.0f, matching
        // Float.hashCode below.
        if (scale.compareTo(other.scale) != 0) return false
        // Origins are compared through t0.Y_2.a rather than as raw Long values.
        if (!t0.Y_2.a(transformOrigin, other.transformOrigin)) return false
        if (animationSpec != other.animationSpec) return false
        return true
    }

    override fun hashCode(): Int =
        (scale.hashCode() * 31 + transformOrigin.hashCode()) * 31 + animationSpec.hashCode()

    override fun toString(): String =
        "Scale(scale=$scale, transformOrigin=${t0.Y_2.d(transformOrigin)}, animationSpec=$animationSpec)"
}
