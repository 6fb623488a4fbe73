/*
 * Groups three composable lambdas that other composables can place as content: a centered icon and
 * two full-width rows. Both rows start with a PhoneNumberText built from a string resource. Each
 * then shows text from annotateSubstring, which receives one resource string as the full text and
 * another as the substring within it. All spacing comes from ComposableScreens.currentSizes() when
 * the lambda runs, so the rows use whatever size set is current at that point.
 */
package app.ui.compose4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.compat2.ComposableScreens
import app.theme.ThemeColors
import app.ui.support.StringResources
import app.ui.compose7.ComposeUiHelpers
import app.ui.screens.ScreenComposables
import app.ui.screens.ComposeScreens

object SectionContent {
    /**
     * Centers a single resource icon; the null content description marks it as decorative, so
     * accessibility services skip it.
     */
    val iconContent: @Composable () -> Unit = {
        Box(modifier = Modifier, contentAlignment = Alignment.Companion.Center) {
            Icon(painter = painterResource(id = 2131232516), contentDescription = null, modifier = Modifier, tint = Color.d)
        }
    }

    /**
     * Because padding comes before background in the modifier chain, the background fills only the
     * area inside the padding, and the padded margin stays uncolored.
     */
    val iconTextRowContent: @Composable () -> Unit = {
        Row(modifier = Modifier.fillMaxWidth(fraction = 1f).padding(ComposableScreens.currentSizes().contentPadding).background(color = Color.d)) {
            ComposeUiHelpers.PhoneNumberText(string = StringResources.getString(id = 2132017833))
            // The column stacks the annotated text above an accent bar, and both are indented by
            // the same contentPadding from the leading text.
            Column(modifier = Modifier.fillMaxWidth(fraction = 1f)) {
                Text(text = ScreenComposables.annotateSubstring(fullString = StringResources.getString(id = 2132017343), substring = StringResources.getString(id = 2132017928)), modifier = Modifier.fillMaxWidth(fraction = 1f).padding(start = ComposableScreens.currentSizes().contentPadding), style = MaterialTheme.typography.j)
                // Rounded accent bar below the text
                ComposeScreens.dividerLine(modifier = Modifier.padding(start = ComposableScreens.currentSizes().contentPadding, top = ComposableScreens.currentSizes().sectionSpacing).width(AccentBarWidth).height(AccentBarHeight), shape = RoundedCornerShape(4), color = ThemeColors.primaryColor, elevation = 6) {}
            }
        }
    }

    /**
     * Uses the same row layout as iconTextRowContent but without the column and accent bar, so the
     * annotated text sits directly in the row.
     */
    val titleContent: @Composable () -> Unit = {
        Row(modifier = Modifier.fillMaxWidth(fraction = 1f).padding(ComposableScreens.currentSizes().contentPadding).background(color = Color.d)) {
            ComposeUiHelpers.PhoneNumberText(string = StringResources.getString(id = 2132017834))
            // align(Alignment.CenterVertically) is a RowScope modifier that centers this text
            // against the leading PhoneNumberText when their heights differ.
            Text(text = ScreenComposables.annotateSubstring(fullString = StringResources.getString(id = 2132017923), substring = StringResources.getString(id = 2132017922)), modifier = Modifier.fillMaxWidth(fraction = 1f).align(Alignment.CenterVertically).padding(start = ComposableScreens.currentSizes().contentPadding), style = MaterialTheme.typography.j)
        }
    }
}
