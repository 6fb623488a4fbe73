/*
 * Runs one of four selection commands, chosen by the action code, and then resets the context menu
 * state, so that a menu item can be passed around as a no-argument function.
 */
package R

import app.ui.compose.ContextMenuState
import kotlin.Function0
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import app.ui.support.ComposeSupportKt

class ActionRunner(@JvmField val scope: ContextMenuState, @JvmField val state: SelectionManager, @JvmField val action: Int): Lambda<Unit>(0), Function0<Unit> {
    override fun invoke(): Unit {
        runAction()
    }
    fun runAction() {
        // Codes 0, 1 and 2 run cut, copy with false, and paste, and any other code selects all.
        // Each branch resets the menu state only after its command has returned.
        when(action){
            0 -> {
                state.cut()
                ComposeSupportKt.resetState(this.scope)
            }
            1 -> {
                state.copy(false)
                ComposeSupportKt.resetState(this.scope)
            }
            2 -> {
                state.paste()
                ComposeSupportKt.resetState(this.scope)
            }
            else ->{
                state.selectAll()
                ComposeSupportKt.resetState(this.scope)
            }

         }
    }
}
