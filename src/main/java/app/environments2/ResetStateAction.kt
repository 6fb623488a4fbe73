/*
 * When invoked, resets a shared UI state: kind 0 sets it to false, and any other kind sets it to
 * null.
 */
package app.environments2

import androidx.compose.runtime.MutableState

class ResetStateAction(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> state.value = false
            else -> state.value = null
        }
    }
}
