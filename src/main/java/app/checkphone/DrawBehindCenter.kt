/*
 * Provides a reusable draw callback for drawBehind that fills the top half of the area with the
 * theme's secondary colour.
 */
package app.checkphone

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.factory2.ThemeDefaults

// Paints the upper half of the drawing area behind the content.
class DrawBehindCenter : (DrawScope) -> Unit {

    companion object {
        val instance = DrawBehindCenter()
    }

    override fun invoke(drawScope: DrawScope) {
        val width = drawScope.size.width
        // For example, an area 400 pixels tall gets a 200-pixel band starting at y = 0.
        val height = drawScope.size.height / 2
        val secondaryColor = ThemeDefaults.secondaryColor
        drawScope.drawRect(
            brush = SolidColor(secondaryColor),
            topLeft = Offset.Zero,
            size = Size(width, height)
        )
    }
}
