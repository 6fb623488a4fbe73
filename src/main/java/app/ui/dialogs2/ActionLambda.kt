/*
 * Composable lambda that holds a ReturnUiModel2 and a click handler. When invoked with a Composer,
 * it calls one of four ComposeComponents functions chosen by variant: 0 for details, 1 for
 * actions, 2 for footer and any other value for notes. The changed argument is ignored, and the
 * stored flags, with bit 0 set, pass through ComposeScreens.shuffleBits.
 */
package app.ui.dialogs2

import androidx.compose.runtime.Composer
import common.ComposeComponents
import compose.ComposeScreens
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import returns.ReturnUiModel2

internal class ActionLambda(
    private val scope: ReturnUiModel2,
    private val onClick: () -> Unit,
    private val flags: Int,
    private val variant: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        val changedFlags = ComposeScreens.shuffleBits(flags or 1)
        when (variant) {
            0 -> ComposeComponents.ReturnDetails(scope, onClick, composer, changedFlags)
            1 -> ComposeComponents.ReturnActions(scope, onClick, composer, changedFlags)
            2 -> ComposeComponents.ReturnFooter(scope, onClick, composer, changedFlags)
            else -> ComposeComponents.ReturnNotes(scope, onClick, composer, changedFlags)
        }
    }
}
