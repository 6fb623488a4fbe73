// R8's name for cardview's RoundRectDrawableWithShadow, which the library keeps package-private:
// a is calculateHorizontalPadding and b calculateVerticalPadding, the padding a card's shadow of
// the given size needs at its sides and at its top and bottom.
package u

import kotlin.math.cos

object b_2 {
    private val COS_45 = cos(Math.toRadians(45.0))

    private const val SHADOW_MULTIPLIER = 1.5f

    @JvmStatic
    fun a(maxShadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float =
        if (addPaddingForCorners) {
            (maxShadowSize + (1 - COS_45) * cornerRadius).toFloat()
        } else {
            maxShadowSize
        }

    @JvmStatic
    fun b(maxShadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float =
        if (addPaddingForCorners) {
            (maxShadowSize * SHADOW_MULTIPLIER + (1 - COS_45) * cornerRadius).toFloat()
        } else {
            maxShadowSize * SHADOW_MULTIPLIER
        }
}
