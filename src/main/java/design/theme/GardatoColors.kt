/*
 * Bundles the theme's color groups by role into one comparable, copyable value.
 */
package design.theme

public data class GardatoColors(
    val primary: GardatoTonalColors,
    val secondary: GardatoTonalColors,
    val semantic: GardatoSemanticColors,
    val background: GardatoBackgroundColors,
    val border: GardatoBorderColors,
    val content: GardatoContentColors
)
