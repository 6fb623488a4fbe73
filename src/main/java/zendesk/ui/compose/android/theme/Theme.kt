/*
 * Builds Material 3 light and dark color schemes from the app's color resources and wraps
 * composable content in one of them. The schemes are composable getters because colorResource can
 * only run during composition, so each access rebuilds the scheme. Both modes take primary and
 * secondary colors from the same resources; only background and onBackground swap between white
 * and black.
 */
package zendesk.ui.compose.android.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

import zendesk.ui.compose.android.R

private val LightColors: ColorScheme
    @Composable get() = lightColorScheme(
    primary = colorResource(R.color.zma_color_primary),
    onPrimary = Color.White,
    secondary = colorResource(R.color.zma_color_action),
    onSecondary = colorResource(R.color.zma_color_on_action),
    background = Color.White,
    onBackground = Color.Black
)

private val DarkColors: ColorScheme
    @Composable get() = darkColorScheme(
    primary = colorResource(R.color.zma_color_primary),
    onPrimary = Color.White,
    secondary = colorResource(R.color.zma_color_action),
    onSecondary = colorResource(R.color.zma_color_on_action),
    background = Color.Black,
    onBackground = Color.White
)

@Composable
internal fun UiComposeAndroidTheme(
    useDarkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // The mode defaults to the system dark setting, so callers pass useDarkTheme only to force one
    // mode.
    MaterialTheme(colorScheme = if (useDarkTheme) DarkColors else LightColors, content = content)
}
