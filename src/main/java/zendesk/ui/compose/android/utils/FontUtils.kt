/*
 * Returns a copy of the style with platform font padding turned on, leaving the receiver
 * unchanged.
 */
package zendesk.ui.compose.android.utils

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle

@Suppress("DEPRECATION")
fun TextStyle.applyFontPadding(): TextStyle {
    return copy(platformStyle = PlatformTextStyle(true))
}
