/*
 * Draws the header of a weighted budget card: a lightning image followed by the weighted-budget
 * title, both centred vertically in one row inside a padded full-width column. Spacing comes from
 * DimensProvider and text styling from ThemeAccessors. Content is an extension on ColumnScope, so
 * it can only be called from inside a column's content.
 */
package app.lock.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import design.theme.ThemeAccessors
import dimens.DimensProvider

internal object WeightedCardContent {
    @Composable
    fun ColumnScope.Content() {
        // One set of dimensions supplies both the outer padding and the gap before the title, so
        // the two stay consistent.
        val dimens = DimensProvider.getDimens()
        Column(
            modifier = Modifier
                .padding(
                    horizontal = dimens.horizontalPadding,
                    vertical = dimens.verticalPadding
                )
                .fillMaxWidth()
        ) {
            Row {
                Image(
                    painter = painterResource(id = R.drawable.ic_lightning),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterVertically)
                )

                // Weight 1f gives the title all the width the image leaves, so long text wraps
                // instead of pushing the row past the card.
                Text(text = stringResource(id = R.string.budget_weighted_title),
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = dimens.horizontalPadding)
                        .align(Alignment.CenterVertically),
                    style = ThemeAccessors.currentShapes().titleStyle,
                    color = ThemeAccessors.currentColors().content.text)
            }
        }
    }
}
