/*
 * Adapts an ImageView to DrawableProvider by reading its drawable on each call rather than storing
 * it; equality and hashing follow the wrapped view, so two wrappers of one view compare equal.
 */
package app.drawable

import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * Exposes the [Drawable] currently shown by an [ImageView].
 */
class ImageViewDrawable(val imageView: ImageView) : DrawableProvider() {
    override fun getDrawable(): Drawable? {
        return imageView.drawable
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is ImageViewDrawable && imageView == other.imageView)
    }

    override fun hashCode(): Int {
        return imageView.hashCode()
    }
}
