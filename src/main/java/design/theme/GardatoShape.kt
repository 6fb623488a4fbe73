/*
 * Holds the theme's single default shape as a copyable value.
 */
package design.theme

import androidx.compose.ui.graphics.Shape

public data class GardatoShape(
    val default: Shape
)
