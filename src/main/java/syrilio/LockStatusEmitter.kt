/*
 * Sets the view model state to Loading2 with the locker's box number when boxAvailable is true,
 * and to plain Loading otherwise.
 */
package syrilio

import app.lock.events.Loading
import app.lock.events.Loading2
import com.gardato.android.presentation.features.returns.lock.keypad.SyriLioViewModel

class LockStatusEmitter(
    private val model: SyriLioViewModel,
    private val boxAvailable: Boolean
) {
    fun emit() {
        model.mutableState.value =
            if (boxAvailable) Loading2(model.locker.boxNumber) else Loading
    }
}
