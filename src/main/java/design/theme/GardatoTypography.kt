/*
 * Names every text style the theme offers, from extra-large headers down to extra-small detail
 * text.
 */
package design.theme

import androidx.compose.ui.text.TextStyle

/**
 * All fifteen styles are required, because the constructor gives none of them a default.
 */
public data class GardatoTypography(
    val headerXLBold: TextStyle,
    val headerLBold: TextStyle,
    val headerMBold: TextStyle,
    val headerSBold: TextStyle,
    val headerXSBold: TextStyle,
    val bodyLBold: TextStyle,
    val bodyL: TextStyle,
    val bodyMBold: TextStyle,
    val bodyM: TextStyle,
    val buttonMBold: TextStyle,
    val buttonS: TextStyle,
    val buttonSBold: TextStyle,
    val detailSBold: TextStyle,
    val detailS: TextStyle,
    val detailXS: TextStyle
)
