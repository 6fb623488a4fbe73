/*
 * Composable lambda whose two public constructors differ only in parameter order, and that order
 * selects the target. The (onClick, modifier, ...) constructor sets variant 0 and calls
 * ScreenComposables.MoreInfoRow, while the (modifier, onClick, ...) constructor sets variant 1 and
 * calls RadialGradientBackground. Both targets receive count, the stored changed value with bit 0
 * set and passed through ComposeScreens.shuffleBits, mask, the composer, modifier and onClick. The
 * changed field is shadowed by invoke's parameter, hence this.changed.
 */
package app.ui.dialogs2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.screens2.ScreenComposables
import app.ui.screens3.RadialGradientBackground
import compose.ComposeScreens
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class RenderLambda private constructor(
    private val variant: Int,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val count: Int,
    private val changed: Int,
    private val mask: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    constructor(onClick: () -> Unit, modifier: Modifier, count: Int, changed: Int, mask: Int) : this(0, onClick, modifier, count, changed, mask)

    constructor(modifier: Modifier, onClick: () -> Unit, count: Int, changed: Int, mask: Int) : this(1, onClick, modifier, count, changed, mask)

    override fun invoke(composer: Composer, changed: Int) {
        val changedFlags = ComposeScreens.shuffleBits(this.changed or 1)
        when (variant) {
            0 -> ScreenComposables.MoreInfoRow(count, changedFlags, mask, composer, modifier, onClick)
            else -> RadialGradientBackground(count, changedFlags, mask, composer, modifier, onClick)
        }
    }
}
