/*
 * Wraps one StatusScreen call as a composable function value whose arguments are captured when it
 * is built.
 */
package app.lock.open2

import extensions.StatusScreen
import app.ui2.NavHostState
import runtime.Composer
import app.stuck.StatusBase
import support.updateChangedFlags

// Vuelve a componer StatusScreen con los argumentos capturados.
class PaddedContentLambda(
    val item: StatusBase,
    val position: Int,
    val enabled: Boolean,
    val loading: Boolean,
    val state: NavHostState,
    val onClick: (Any) -> Unit,
    val changed: Int,
    val defaults: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The changedFlags argument is ignored. The stored changed value, with bit 1 forced on through
     * updateChangedFlags, is passed instead, and defaults is passed through unchanged.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        val updatedChanged = updateChangedFlags(changed or 1)
        val navState = state
        val click = onClick
        StatusScreen(item, position, enabled, loading, navState, click, composer, updatedChanged, defaults)
    }
}
