/*
 * Groups the font size, letter spacing, line height, minimum line count and an initial width of
 * zero with a sample string containing one very long word.
 */
package zendesk.ui.compose.android.common

import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

internal object TrimmedTextConstants {
  val MediumFontSize = 20.sp
  val Spacing = 0.2.sp
  val LineHeight = 2.em
  const val MinLines = 1

  const val TextWithLongWord =
    "An example of a quick reply with long wooooooooooooooooord."

  const val InitialMaxLineWidth = 0.0f
}
