package app.ui.sections

import a0.n0_2
import a0.q1_2

class ToggleStateLambda(
    val checkedState: q1_2<Boolean>,
    val selectedIndex: n0_2<Int>,
    val mode: Int
) : () -> Unit {
    override fun invoke() {
        dispatch()
    }

    // Selects the index for this mode, or -1 while the state is checked
    fun dispatch() {
        val none = -1
        when (mode) {
            // Any mode other than 0 selects 1; a checked state always clears the selection to -1.
            0 -> selectedIndex.value = if (!checkedState.value) 0 else none
            else -> selectedIndex.value = if (!checkedState.value) 1 else none
        }
    }
}
