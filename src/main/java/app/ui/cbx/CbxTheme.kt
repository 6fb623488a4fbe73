package app.ui.cbx

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The app's design values that its screens draw with: colors and icons. */
object CbxTheme {
    val colors = CbxColors
    val paintersResources = CbxPainters
}

/** The app's colors. */
object CbxColors {
    /** The light grey of the screens' background. */
    val backgroundGray100 = Color(0xFFF5F5F5)
}

/** The app's icons. */
object CbxPainters {
    /** The arrow that closes a screen that came up from below. */
    @Composable
    fun ArrowDownIcon(modifier: Modifier = Modifier, tint: Color = Color.Unspecified) {
        Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null, modifier = modifier, tint = tint)
    }
}
