/*
 * A zero-argument action that reads a BooleanState's current value and forwards it to the
 * callback, wrapped in a type chosen by kind. Some branches also reset the state afterward, to
 * false or to an empty string.
 */
package app.uistate.actions

import app.account.models.ChangeEmailAction
import app.country.FilterState
import app.input.TextInput
import app.state.BooleanState
import com.gardato.android.domain.features.lockers.models.LockControlMethodDomainModel

class ActionLambda(
    private val kind: Int,
    private val state: BooleanState,
    private val callback: (Any?) -> Unit,
) : Function0<Unit> {

    /**
     * This constructor selects kind 8, which falls to the else branch.
     */
    constructor(state: BooleanState, callback: (Any?) -> Unit) : this(8, state, callback)

    override fun invoke() {
        when (kind) {
            0 -> callback(ChangeEmailAction(state.value as String))
            1 -> callback(state.value)
            // A null value is sent as an empty string.
            2 -> callback(app.lock.identification2.IdentifyLock(state.value as String? ?: ""))
            3 -> {
                callback(app.lock.identification2.CreateIncident)
                state.value = false
            }
            4 -> {
                callback(app.lock.identification2.CreateIncident)
                state.value = false
            }
            5 -> {
                callback(app.lock.identification2.TryOtherMethod(LockControlMethodDomainModel.CONTROL_LETTER))
                state.value = false
            }
            6 -> callback(TextInput(state.value as String))
            7 -> callback(state.value as String? ?: "")
            else -> {
                // The state is cleared before it is read, so FilterState receives the cleared
                // value.
                state.value = ""
                callback(FilterState(state.value as String))
            }
        }
    }
}
