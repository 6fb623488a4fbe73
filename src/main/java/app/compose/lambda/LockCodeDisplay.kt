/*
 * Renders a lock code either as a row of cards, one per character, or as a single card holding
 * CodeRowLambda. LockCodeEntry picks between them by code length. LockCodeBoxes wraps each
 * character's CharacterLambda in LockCodeCard. LockCodeLabel builds its own Card with the same
 * shape, colour and elevation.
 */
package app.compose.lambda

import G.m_2
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.lockscreen2.CharacterLambda
import app.lockscreen2.CodeRowLambda
import app.theme.ThemeColors
import app.theme.appDimensions
import m0.b_2

/**
 * Only LockCodeBoxes sets this property on its Row; the single-card path does not expose the code
 * through semantics.
 */
private val codeSemanticsKey = SemanticsPropertyKey<String>("Code")

// Semantics property carrying the displayed lock code.
var SemanticsPropertyReceiver.codeProperty by codeSemanticsKey

// Short codes get one card per character, longer ones a single card.
@Composable
internal fun LockCodeEntry(
    lockCode: String,
    modifier: Modifier = Modifier
) {
    // A code like "1234" takes the boxes path, while "12345" takes the single card. An empty code
    // also goes to LockCodeBoxes and so renders a Row with no cards.
    if (lockCode.length <= 4) {
        LockCodeBoxes(lockCode, modifier)
    } else {
        LockCodeLabel(lockCode, modifier)
    }
}

@Composable
internal fun LockCodeBoxes(
    lockCode: String,
    modifier: Modifier = Modifier
) {
    val chars = lockCode.toList()
    Row(
        modifier = modifier.semantics { codeProperty = lockCode },
        horizontalArrangement = m_2.e,
        verticalAlignment = b_2.k
    ) {
        // One modifier, built from the appDimensions code box height, width and padding, is shared
        // by every card. weight(1f) makes the cards split the row width equally.
        val boxModifier = a_2.p(
            e_2.n(
                e_2.d(Modifier, appDimensions().codeBoxHeight),
                appDimensions().codeBoxWidth
            ),
            appDimensions().codeBoxPadding
        ).weight(1f)
        chars.forEach { char ->
            LockCodeCard(modifier = boxModifier) {
                CharacterLambda(char = char)
            }
        }
    }
}

@Composable
internal fun LockCodeLabel(
    lockCode: String,
    modifier: Modifier = Modifier
) {
    // CodeRowLambda receives both the full string and its characters.
    val chars = lockCode.toList()
    Card(
        e_2.d(modifier, appDimensions().codeBoxHeight),
        RoundedCornerShape(6),
        ThemeColors.codeBoxColor,
        elevation = 4.dp
    ) {
        CodeRowLambda(lockCode = lockCode, chars = chars)
    }
}

/**
 * Holds the card styling that LockCodeLabel repeats inline: corners rounded by 6 percent, the
 * theme's code box colour and 4dp elevation.
 */
@Composable
internal fun LockCodeCard(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Card(
        modifier,
        RoundedCornerShape(6),
        ThemeColors.codeBoxColor,
        elevation = 4.dp
    ) {
        content()
    }
}
