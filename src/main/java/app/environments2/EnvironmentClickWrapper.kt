/*
 * Adapts a function over environments into a UI event sender: each call ignores its argument and
 * emits a change event for kind 0, or an edit event for any other kind, always carrying the
 * environment given at construction.
 */
package app.environments2

import environment.EnvironmentEvent as UiEvent
import environment.EnvironmentChange
import environment.EnvironmentEdit
import environment.EnvironmentUiModel

class EnvironmentClickWrapper(
    private val onSelect: (UiEvent) -> Unit,
    private val environment: EnvironmentUiModel,
    private val kind: Int,
) : (EnvironmentUiModel) -> Unit {

    fun forwardSelection(selected: EnvironmentUiModel) {
        when (kind) {
            0 -> onSelect(EnvironmentChange(environment = environment))
            else -> onSelect(EnvironmentEdit(environment = environment))
        }
    }

    override fun invoke(selected: EnvironmentUiModel) {
        forwardSelection(selected)
    }
}
