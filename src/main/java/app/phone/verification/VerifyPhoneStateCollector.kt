/*
 * Routes every event from the verify-phone view model into an IdentificationFlowCollector. That
 * collector is given the snackbar host state, the context, the success and back callbacks, and the
 * constant 4. run stays suspended while collecting and ends only when the flow completes or the
 * caller is cancelled.
 */
package app.phone.verification

import W.u1_2
import android.content.Context
import app.ui.callbacks.IdentificationFlowCollector
import com.gardato.android.presentation.features.password.verifyphone.VerifyPhoneViewModel

class VerifyPhoneStateCollector(
    val verifyPhoneViewModel: VerifyPhoneViewModel,
    val snackbarHostState: u1_2,
    val context: Context,
    val onSuccess: Function1<Any?, Unit>,
    val goBack: Function1<Any?, Unit>,
) {
    suspend fun run() {
        verifyPhoneViewModel.events.collect(
            IdentificationFlowCollector(
                snackbarHostState,
                context,
                onSuccess,
                goBack,
                4
            )
        )
    }
}
