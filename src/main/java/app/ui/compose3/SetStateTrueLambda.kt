/*
 * Suspend block that sets the n0_2 state to true only when enabled is true; when enabled is false
 * it leaves the state untouched.
 */
package app.ui.compose3

import a0.n0_2
import kotlinx.coroutines.CoroutineScope

class SetStateTrueLambda(
    private val enabled: Boolean,
    private val state: n0_2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (enabled) {
            this@SetStateTrueLambda.state.setValue(
                true
            )
        }
    }
}
