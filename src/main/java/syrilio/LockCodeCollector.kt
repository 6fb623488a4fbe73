/*
 * Submits the entered lock code through ReturnSubmitter as a callback flow and collects the result
 * into a LockFlowSink built with mode 1.
 */
package syrilio

import app.helpers.createCallbackFlow
import com.gardato.android.presentation.features.returns.lock.keypad.SyriLioViewModel
import ug.u_2

class LockCodeCollector(
    private val model: SyriLioViewModel,
    private val code: String
) {
    /**
     * Mode 1 makes LockErrorHandler emit NavigateBack rather than set a TryAgain state.
     */
    suspend fun collect() {
        // Submits the code; failures go to the error handler.
        u_2(
            createCallbackFlow { ReturnSubmitter(model, code).submit() },
            { LockErrorHandler(model, 1).handle() }
        ).collect(LockFlowSink(model, 1))
    }
}
