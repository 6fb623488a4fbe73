/*
 * Reacts to a failed lock flow according to mode: 0 shows TryAgain for the locker's box number,
 * and any other value emits NavigateBack.
 */
package syrilio

import app.lock.events.NavigateBack
import app.lock.events.TryAgain
import com.gardato.android.presentation.features.returns.lock.keypad.SyriLioViewModel

class LockErrorHandler(private val model: SyriLioViewModel, private val mode: Int) {
    fun handle() {
        when (mode) {
            0 -> model.mutableState.value = TryAgain(model.locker.boxNumber)
            else -> model.emitAction(NavigateBack)
        }
    }
}
