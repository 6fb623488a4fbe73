/*
 * Builds placeholder theme values with nothing set. Every color is Color.Unspecified, which
 * Compose treats as not set, and every text style is TextStyle.Default, whose attributes are all
 * unspecified. Only the shape carries a concrete value. Each default is a lambda, so callers
 * invoke it to get the value.
 */
package design.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

internal class ThemeDefaults {
    internal companion object {
        /**
         * Each call constructs a new GardatoColors. The tonal groups are filled positionally with
         * four, four, two, two, two, two and seven colors, so a field added to any of these
         * classes needs an argument added here too.
         */
        val colorsDefault: () -> GardatoColors = {
            GardatoColors(
                primary = GardatoTonalColors(
                    Color.Unspecified,
                    Color.Unspecified,
                    Color.Unspecified,
                    Color.Unspecified
                ),
                secondary = GardatoTonalColors(
                    Color.Unspecified,
                    Color.Unspecified,
                    Color.Unspecified,
                    Color.Unspecified
                ),
                semantic = GardatoSemanticColors(
                    info = GardatoSemanticTonalColors(
                        Color.Unspecified,
                        Color.Unspecified
                    ),
                    alert = GardatoSemanticTonalColors(
                        Color.Unspecified,
                        Color.Unspecified
                    ),
                    errorDefault = Color.Unspecified,
                    successDefault = Color.Unspecified
                ),
                background = GardatoBackgroundColors(
                    Color.Unspecified,
                    Color.Unspecified
                ),
                border = GardatoBorderColors(
                    Color.Unspecified,
                    Color.Unspecified
                ),
                content = GardatoContentColors(
                    Color.Unspecified,
                    Color.Unspecified,
                    Color.Unspecified,
                    Color.Unspecified,
                    Color.Unspecified,
                    Color.Unspecified,
                    Color.Unspecified
                )
            )
        }
        /**
         * Rounds all four corners by the same Misc.cornerRadius, so changing that value reshapes
         * the default.
         */
        val shapeDefault: () -> GardatoShape = {
            GardatoShape(
                default = RoundedCornerShape(Misc.cornerRadius)
            )
        }
        /**
         * Returns the Misc object itself, so unlike the other lambdas every call yields the same
         * instance.
         */
        val miscDefault: () -> Misc = {
            Misc
        }
        /**
         * It is declared public but stays reachable only where the internal class is. All fifteen
         * styles start from the empty default style.
         */
        public val typographyDefault: () -> GardatoTypography = {
            GardatoTypography(
                headerXLBold = TextStyle.Default,
                headerLBold = TextStyle.Default,
                headerMBold = TextStyle.Default,
                headerSBold = TextStyle.Default,
                headerXSBold = TextStyle.Default,
                bodyLBold = TextStyle.Default,
                bodyL = TextStyle.Default,
                bodyMBold = TextStyle.Default,
                bodyM = TextStyle.Default,
                buttonMBold = TextStyle.Default,
                buttonS = TextStyle.Default,
                buttonSBold = TextStyle.Default,
                detailSBold = TextStyle.Default,
                detailS = TextStyle.Default,
                detailXS = TextStyle.Default
            )
        }
    }
}
