/*
 * Composable wrapper that forwards to one of three Content functions, chosen by type, and passes
 * along the scaffold state, the composer and the content callback.
 */
package app.account.delete

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.screens.ScreenComposables as ComposeScreens
import app.ui.screens2.ScreenComposables
import app.ui.components.ScreenComposables as ComposeComponents

// type selects which screen is recomposed: 0, 1 or anything else.
class ContentLambda(val state: ScaffoldState, val content: kotlin.jvm.functions.Function0<Unit>, val flags: Int, val type: Int) : Function2<Composer, Int, Unit> {

    /**
     * The argument order is swapped relative to the primary constructor, and type is fixed at 2,
     * so this always routes to the components variant.
     */
    constructor(content: kotlin.jvm.functions.Function0<Unit>, state: ScaffoldState, flags: Int) : this(state, content, flags, 2)

    override fun invoke(p1: Composer, p2: Int) {
        when (type) {
            // Bit 0 is set before the flags pass through updateChangedFlags; for example, flags 4
            // becomes 5.
            0 -> ComposeScreens.Content(updateChangedFlags(flags or 1), state, p1, content)
            1 -> ScreenComposables.Content(updateChangedFlags(flags or 1), state, p1, content)
            else -> ComposeComponents.Content(updateChangedFlags(flags or 1), state, p1, content)
        }
    }
}
