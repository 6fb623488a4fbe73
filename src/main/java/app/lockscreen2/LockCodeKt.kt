/*
 * Shows a lock code as a row of characters, choosing the layout by the code's length. Codes of up
 * to four characters go to showDigits, which puts each character in its own fixed-size DigitCell.
 * Longer codes go to showCodeInSurface, which spreads the characters across a full-width card.
 * Both layouts attach the whole code string to their Row through CodeKey, so the semantics value
 * is the same on either path.
 */
package app.lockscreen2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components.DigitCell
import design.compose.getDimens
import design.theme.AppTheme
import design.theme.LocalTypography

// Semantics key exposing the displayed code, e.g. for UI tests
val CodeKey = SemanticsPropertyKey<String>("Code")

/**
 * Delegating to CodeKey lets a semantics block write codeProperty = ... instead of calling set
 * with the key.
 */
var SemanticsPropertyReceiver.codeProperty by CodeKey

@Composable
fun showLockCode(lockCode: String, modifier: Modifier = Modifier) {
    // The length alone picks the layout: "1234" gets four cells, while "12345" goes to the card.
    // An empty string gives an empty Row of cells.
    if (lockCode.length <= 4) {
        showDigits(lockCode, modifier)
    } else {
        showCodeInSurface(lockCode, modifier)
    }
}

@Composable
private fun showDigits(lockCode: String, modifier: Modifier = Modifier) {
    val codeChars = lockCode.toList()

    // The full code is set once on the Row, not on each cell, so a lookup by CodeKey finds the
    // whole string.
    Row(
        modifier = modifier.semantics { codeProperty = lockCode },
        horizontalArrangement = Arrangement.e,
        verticalAlignment = Alignment.k
    ) {
        for (i in codeChars) {
            // Each cell asks for 58 by 62 dp, and weight with fill = false keeps a cell from being
            // stretched wider than that.
            DigitCell(
                modifier = Modifier
                    .width(boxWidth)
                    .height(boxHeight)
                    .padding(getDimens().digitPadding)
                    .weight(1f, fill = false)
            ) {
                Text(
                    text = i.toString(),
                    color = Color.d,
                    fontWeight = FontWeight.O,
                    textAlign = TextAlign.Center,
                    style = LocalTypography.current.headerXLBold
                )
            }
        }

    }
}

private val boxWidth = 58.dp

private val boxHeight = 62.dp

@Composable
private fun showCodeInSurface(lockCode: String, modifier: Modifier = Modifier) {
    val codeChars = lockCode.toList()

    val elevation = getDimens().cardElevation
    val backgroundColor = AppTheme.colors.card.background
    val shape = RoundedCornerShape(getDimens().cardCornerRadius)

    // The card spans the available width, so every character of a longer code has room.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = shape,
        color = backgroundColor,
        shadowElevation = elevation
    ) {
        // Semantics sit on the inner Row rather than the Surface, and the padding applies inside
        // the card.
        Row(
            modifier = Modifier
                .semantics { codeProperty = lockCode }
                .padding(horizontal = getDimens().codeHorizontalPadding)
                .fillMaxWidth(1f),
            horizontalArrangement = Arrangement.e,
            verticalAlignment = Alignment.k
        ) {
            // Each character gets equal weight, so the width left after the padding and the spacer
            // is split evenly.
            codeChars.forEachIndexed { index: Int, char: Char ->
                Text(
                    modifier = Modifier.weight(1f, true),
                    text = char.toString(),
                    color = Color.d,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.headerXLBold,
                )

                // Gap between the first four characters and the rest
                if (index == 3) {
                    // Only codes of five or more characters reach this path, so index 3 always
                    // exists. For example, "12345678" shows a gap between "4" and "5".
                    val designConfigForHeight = getDimens()
                    Spacer(modifier = Modifier.width(designConfigForHeight.codeGroupSpacing))
                }
            }
        }
    }
}
