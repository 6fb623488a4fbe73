/*
 * Sets the holder's visible flag: false at once when disabled, true after a half-second wait when
 * enabled.
 */
package app.home.collectionstatus

import app.ui.bubble.StateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedBooleanCoroutine(
    private val enabled: Boolean,
    private val state: StateHolder
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!this.enabled) {
            state.visible.value = false
            return
        }
        // If the coroutine is cancelled during this wait, delay throws and visible keeps its old
        // value.
        delay(500L)
        state.visible.value = true
    }
}
