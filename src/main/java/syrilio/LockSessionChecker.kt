/*
 * Forwards the given navigation event to the view model's events object through a suspending call.
 */
package syrilio

import app.lock.events.LockNavigationEvent
import com.gardato.android.presentation.features.returns.lock.keypad.SyriLioViewModel

class LockSessionChecker(
    private val model: SyriLioViewModel,
    private val request: LockNavigationEvent
) {
    suspend fun check() {
        model.events.o(request)
    }
}
