package syrilio

import app.helpers.createCallbackFlow
import com.gardato.android.presentation.features.returns.lock.keypad.SyriLioViewModel
import ug.r_2
import ug.u_2

class LockStatusCollector(
    private val model: SyriLioViewModel,
    private val retryOnError: Boolean
) {
    /**
     * Uses mode 0 for both handler and sink, so a failed session shows a retry instead of
     * navigating back.
     */
    suspend fun collect() {
        // Emits the loading state first, then opens the lock session; failures go to the error handler.
        u_2(
            r_2(
                { LockStatusEmitter(model, retryOnError).emit() },
                createCallbackFlow { LockSessionOpener(model).open() }
            ),
            { LockErrorHandler(model, 0).handle() }
        ).collect(LockFlowSink(model, 0))
    }
}
