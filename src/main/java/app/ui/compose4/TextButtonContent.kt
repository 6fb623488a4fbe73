/*
 * Provides button-style content for a RowScope slot: an icon followed by an uppercased label, both
 * tinted with the theme's error color so they read as one unit.
 */
package app.ui.compose4

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.compat2.ComposableScreens
import app.theme.ThemeColors
import app.ui.support.StringResources
import java.util.Locale

/**
 * Uppercasing with Locale.ROOT makes the label's casing independent of the device locale; for
 * example, the Turkish dotted and dotless i rules are not applied.
 */
val TextButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(id = 2131232563),
        contentDescription = null,
        modifier = Modifier,
        tint = ThemeColors.errorColor
    )
    Text(
        text = StringResources.getString(id = 2132017947).uppercase(Locale.ROOT),
        modifier = Modifier.padding(start = ComposableScreens.currentSizes().iconSpacing),
        style = MaterialTheme.typography.m.copy(color = ThemeColors.errorColor)
    )
}
