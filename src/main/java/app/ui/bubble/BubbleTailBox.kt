/*
 * Draws the bubble tail as an Image inside BoxWithConstraints content. It first records whether
 * the scope changed and may skip the group. It then loads a painter from tailDirection and
 * attaches an OffsetLambda remembered from the scope and tailOffset.
 */
package app.ui.bubble

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.f
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.compose.lambdas2.OffsetLambda
import app.ui.support.painterResource

class BubbleTailBox(
    private val tailDirection: Int,
    private val tailOffset: Float
) : (BoxWithConstraintsScope, Composer, Int) -> Unit {
    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        var changed2 = changed
        // If none of the 0xE bits are set, the composer is asked about scope: 0x4 is recorded when
        // it changed, 0x2 otherwise.
        if ((changed2 and 0xE) == 0) {
            changed2 = changed2 or if (composer.changed(scope)) 0x4 else 0x2
        }
        // Skips only while composer.skipping is true and the masked bits equal 0x12. For example,
        // changed 0x10 with an unchanged scope gives 0x12 and skips, while a changed scope gives
        // 0x14 and draws.
        if ((changed2 and 0x5B) == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        val painter = painterResource(tailDirection, composer, 0)
        val modifier = Modifier
        composer.startReplaceableGroup(1598043933)
        // The scope counts as changed only when those bits read 0x4. A new scope or tailOffset
        // therefore rebuilds the OffsetLambda.
        val invalid = ((changed2 and 0xE) == 0x4) or composer.changed(tailOffset)
        var rememberedValue = composer.rememberedValue()
        if (invalid || rememberedValue == Composer.Empty) {
            rememberedValue = OffsetLambda(scope, tailOffset, 1)
            composer.updateRememberedValue(rememberedValue)
        }
        composer.endReplaceableGroup()
        Image(
            painter,
            "Bubble tail",
            modifier.f(rememberedValue as DrawScope.() -> Unit),
            null,
            null,
            0.0f,
            null,
            composer,
            0x38,
            0x78
        )
    }
}
