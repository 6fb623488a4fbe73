/*
 * Builds the body of a lock card as a row that starts with a numbered circle from showNumber and
 * continues with labelled text. The constructor's kind picks the layout: 0 gives the code card,
 * and any other value gives the try-again card. Both layouts are private companion composables, so
 * Content is the only way in. Content is a ColumnScope extension, so callers must invoke it inside
 * a Column or a similar scope.
 */
package app.lockcode.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import dimens.DimensAccessors
import richtext.labeledText
import design.theme.ThemeAccessors

class LockCardLambda(private val kind: Int) {

    @Composable
    fun ColumnScope.Content() {
        // Only 0 is matched; 1, -1 or any other int all fall through to the try-again layout.
        when (kind) {
            0 -> CodeCardContent()
            else -> TryAgainCardContent()
        }
    }

    companion object {
        @Composable
        private fun CodeCardContent() {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(DimensAccessors.currentDimens().contentPadding)
            ) {
                // The row's default vertical alignment is Top, so this circle lines up with the
                // top of the column beside it, not its centre.
                showNumber(number = stringResource(2132017833))
                Column(modifier = Modifier.fillMaxWidth()) {
                    // labeledText combines two string resources into one text value, and the start
                    // padding separates it from the circle.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = DimensAccessors.currentDimens().contentPadding),
                        text = labeledText(stringResource(2132017343), stringResource(2132017928)),
                        style = ThemeAccessors.currentTypography().bodyM,
                        color = ThemeAccessors.currentColors().content.primary
                    )
                    // The Surface has an empty content block, so it only draws a muted rounded
                    // rectangle of BarWidth by BarHeight. It sits lineSpacing below the text. Its
                    // corners follow the theme cornerRadius.
                    Surface(
                        tonalElevation = DimensAccessors.currentDimens().itemSpacing,
                        color = ThemeAccessors.currentColors().content.muted,
                        shape = RoundedCornerShape(DimensAccessors.currentDimens().cornerRadius),
                        modifier = Modifier
                            .padding(
                                start = DimensAccessors.currentDimens().contentPadding,
                                top = DimensAccessors.currentDimens().lineSpacing
                            )
                            .width(BarWidth)
                            .height(BarHeight)
                    ) {
                    }
                }
            }
        }

        @Composable
        private fun TryAgainCardContent() {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(DimensAccessors.currentDimens().contentPadding)
            ) {
                // The layout matches the code card, but with a different number resource and no
                // bar beneath the text.
                showNumber(number = stringResource(2132017834))
                // Unlike the code card, this text is centred vertically against the circle,
                // because it is a single line of content rather than a top-aligned column.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterVertically)
                        .padding(start = DimensAccessors.currentDimens().contentPadding),
                    text = labeledText(stringResource(2132017923), stringResource(2132017922)),
                    style = ThemeAccessors.currentTypography().bodyM,
                    color = ThemeAccessors.currentColors().content.primary
                )
            }
        }
    }
}
