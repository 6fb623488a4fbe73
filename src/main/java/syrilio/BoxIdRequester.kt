/*
 * Dispatches the locker's box id, wrapped in BoxParams, to the view model's account action
 * tracker.
 */
package syrilio

import app.locker.BoxParams
import com.gardato.android.presentation.features.returns.lock.keypad.SyriLioViewModel

class BoxIdRequester(private val model: SyriLioViewModel) {
    suspend fun request() {
        model.accountActionTracker.dispatch(BoxParams(model.locker.boxId))
    }
}
