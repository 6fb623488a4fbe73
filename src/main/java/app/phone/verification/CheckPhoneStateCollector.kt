/*
 * Collects every event from the check-phone view model into a CheckPhoneEventCollector built from
 * the stored callback, snackbar host state, context and the constant 3. run suspends until that
 * flow completes or the caller is cancelled.
 */
package app.phone.verification

import W.u1_2
import android.content.Context
import app.ui.screens.CheckPhoneEventCollector
import com.gardato.android.presentation.features.password.checkphone.CheckPhoneViewModel

class CheckPhoneStateCollector(
    val checkPhoneViewModel: CheckPhoneViewModel,
    val callback: Function0<Unit>,
    val snackbarHostState: u1_2,
    val context: Context,
) {
    suspend fun run() {
        checkPhoneViewModel.events.collect(
            CheckPhoneEventCollector(
                callback,
                snackbarHostState,
                context,
                3
            )
        )
    }
}
