// R8's name for cardview's RoundRectDrawable, which the library keeps package-private: a is the
// corner radius, e the padding (the card's maximum elevation), f and g whether the bounds are inset
// for that padding and for the corners; b recomputes the drawn bounds from the given ones (the
// drawable's own when null) and invalidateSelf is the drawable's.
package u

import android.graphics.Rect

interface a_2 {
    val a: Float

    var e: Float

    var f: Boolean

    var g: Boolean

    fun b(bounds: Rect?)

    fun invalidateSelf()
}
