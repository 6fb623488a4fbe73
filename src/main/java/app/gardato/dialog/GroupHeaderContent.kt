/*
 * Draws the header of an expandable group for variant 0, and delegates to ToggleContent for any
 * other variant. Variant 0 lays out a row with the header text filling the spare width and a
 * trailing icon whose rotation animates between two angles whenever the expanded flag changes.
 */
package app.gardato.dialog

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.ui.screens.appDimens
import app.ui.support.ToggleContent
import design.theme.ThemeAccessors

@Composable
fun GroupHeaderContent(variant: Int, expanded: Boolean, stringResId: Int) {
    if (variant == 0) {
        Row(
            modifier = Modifier.padding(
                start = appDimens().headerStartPadding,
                top = appDimens().headerPadding,
                end = appDimens().headerPadding,
                bottom = appDimens().headerPadding
            ),
            verticalAlignment = Alignment.k
        ) {
            // Weight 1f lets the title take all remaining row width, which keeps the icon pinned
            // at the end edge.
            Text(
                text = stringResource(stringResId),
                style = ThemeAccessors.typography().header,
                fontWeight = FontWeight.O,
                color = ThemeAccessors.colors().content.primary,
                modifier = Modifier.weight(1f)
            )
            // The indicator points up or down depending on the expanded state.
            val indicatorRotation = animateFloatAsState(
                targetValue = if (expanded) -90f else 90f,
                label = "Group expand indicator"
            ).value
            // With a null content description, accessibility services treat the icon as decorative
            // and skip it.
            Icon(
                painter = painterResource(2131232158),
                contentDescription = null,
                modifier = Modifier.rotate(indicatorRotation),
                tint = ThemeAccessors.colors().content.primary
            )
        }
    } else {
        // Non-zero variants ignore stringResId and pass only the expanded flag on.
        ToggleContent(expanded)
    }
}
