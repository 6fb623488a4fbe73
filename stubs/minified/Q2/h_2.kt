// R8's name for cardview's CardViewDelegate, which the library keeps package-private: G is the
// card's background drawable, H the CardView it belongs to, s is setShadowPadding.
package Q2

import android.graphics.drawable.Drawable
import android.view.View

interface h_2 {
    val G: Drawable?

    val H: View

    fun s(left: Int, top: Int, right: Int, bottom: Int)
}
