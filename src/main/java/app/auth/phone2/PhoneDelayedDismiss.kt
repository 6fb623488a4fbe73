/*
 * Starts a delay timer and then notifies an optional finish callback, but only when the boolean
 * state check passes.
 */
package app.auth.phone2

import callback.FinishCallback
import kotlinx.coroutines.delay
import state.BooleanState
import timer.DelayTimer

internal class PhoneDelayedDismiss(
    private val enabled: BooleanState,
    private val timer: DelayTimer,
    private val onFinished: FinishCallback?,
) {
    suspend fun run() {
        if (!enabled.equals(true)) return
        timer.start()
        // Short pause before notifying the callback.
        delay(100L)
        // With no callback, the timer still runs but nothing is notified.
        onFinished?.notifyFinished()
    }
}
