/*
 * Holds info and alert tonal pairs plus single error and success colors.
 */
package design.theme

import androidx.compose.ui.graphics.Color

public data class GardatoSemanticColors(
    val info: GardatoSemanticTonalColors,
    val alert: GardatoSemanticTonalColors,
    val errorDefault: Color,
    val successDefault: Color
)
