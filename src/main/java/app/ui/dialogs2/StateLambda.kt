/*
 * Composable lambda that renders a ReturnUiModel2 with no other inputs. Variant 0 calls
 * ComposeComponents.ReturnStatus, 1 calls ReturnTimeline and any other value calls
 * ScreenComposables.CollectionStatusDetails, each with the stored flags set at bit 0 and passed
 * through ComposeScreens.shuffleBits.
 */
package app.ui.dialogs2

import androidx.compose.runtime.Composer
import app.ui.screens2.ScreenComposables
import common.ComposeComponents
import compose.ComposeScreens
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import returns.ReturnUiModel2

internal class StateLambda(
    private val scope: ReturnUiModel2,
    private val flags: Int,
    private val variant: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        val changedFlags = ComposeScreens.shuffleBits(flags or 1)
        when (variant) {
            0 -> ComposeComponents.ReturnStatus(scope, composer, changedFlags)
            1 -> ComposeComponents.ReturnTimeline(scope, composer, changedFlags)
            else -> ScreenComposables.CollectionStatusDetails(scope, composer, changedFlags)
        }
    }
}
