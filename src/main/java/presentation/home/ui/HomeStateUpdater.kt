package presentation.home.ui

import androidx.compose.runtime.MutableState
import app.feature.state.HomeUiState

/**
 * Updates [stateHolder] and runs [onAction]. Kind 0 runs the action and then
 * resets the state to [HomeUiState.None]; kinds 1 and 2 set it to false and
 * other kinds to true before running the action.
 */
class HomeStateUpdater(
    private val kind: Int,
    private val stateHolder: MutableState<Any>,
    private val onAction: () -> Unit,
) : () -> Unit {
    /**
     * Selects kind 0: run the action, then reset to None.
     */
    constructor(onAction: () -> Unit, stateHolder: MutableState<Any>) : this(0, stateHolder, onAction)

    /**
     * stateHolder is typed Any because kind 0 stores a HomeUiState and the other kinds store a
     * Boolean.
     */
    override fun invoke() {
        when (kind) {
            // The reset comes after onAction, so the action still sees the previous state.
            0 -> {
                onAction()
                stateHolder.value = HomeUiState.None
            }
            // For every kind except 0, the value is set before onAction, so the action sees the
            // new value.
            1 -> {
                stateHolder.value = false
                onAction()
            }
            2 -> {
                stateHolder.value = false
                onAction()
            }
            3 -> {
                stateHolder.value = true
                onAction()
            }
            else -> {
                stateHolder.value = true
                onAction()
            }
        }
    }
}
