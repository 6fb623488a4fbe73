/*
 * A zero-argument action that reads two states as strings and sends one object to the callback.
 * Kind 0 builds a ChangeNameAction, and any other kind builds a non-production EnvironmentUiModel.
 */
package app.uistate.actions

import app.account.models.ChangeNameAction
import environment.EnvironmentUiModel
import app.state.BooleanState

class PairActionLambda(
    private val kind: Int,
    private val first: BooleanState,
    private val second: BooleanState,
    private val callback: (Any?) -> Unit,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            // Both values must be non-null strings, or the cast throws.
            0 -> callback(ChangeNameAction(first.value as String, second.value as String))
            else -> callback(
                EnvironmentUiModel(
                    name = first.value as String,
                    endpoint = second.value as String,
                    isProduction = false,
                    region = first.value as String,
                ),
            )
        }
    }
}
