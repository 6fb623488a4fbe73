/*
 * Composable lambda that draws a ReturnUiModel2 with a Modifier through one of three functions
 * picked by variant: ComposeComponents.ReturnSummary for 0, ScreenComposables.PickupDateSummary
 * for 1 and RemainingTimeLabel otherwise. Each receives flags with bit 0 set, passed through
 * ComposeScreens.shuffleBits, followed by size, and invoke's own changed argument is not read.
 */
package app.ui.dialogs2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.screens.ScreenComposables
import app.ui.screens3.RemainingTimeLabel
import common.ComposeComponents
import compose.ComposeScreens
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import returns.ReturnUiModel2

internal class ContentLambda(
    private val scope: ReturnUiModel2,
    private val theme: Modifier,
    private val flags: Int,
    private val size: Int,
    private val variant: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> ComposeComponents.ReturnSummary(scope, theme, composer, ComposeScreens.shuffleBits(flags or 1), size)
            1 -> ScreenComposables.PickupDateSummary(scope, theme, composer, ComposeScreens.shuffleBits(flags or 1), size)
            else -> RemainingTimeLabel(scope, theme, composer, ComposeScreens.shuffleBits(flags or 1), size)
        }
    }
}
