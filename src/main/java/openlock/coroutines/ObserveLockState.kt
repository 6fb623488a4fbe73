/*
 * Turns FetchLockDetails into a one-item flow with asFlow, so the settings dispatch runs when
 * collection starts. That flow goes to u_2 with ErrorFlow(2, null) and is collected with
 * OpenLockEvents.LOCK_DETAILS.
 */
package openlock.coroutines

import app.dynamiclink.ErrorFlow
import com.gardato.android.presentation.features.lock.keypad.open.OpenLockViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asFlow
import ug.u_2

/**
 * Runs the lock details request as a flow and collects it.
 */
class ObserveLockState(private val viewModel: OpenLockViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        u_2(
            FetchLockDetails(viewModel).asFlow(),
            ErrorFlow(2, null)
        ).collect(OpenLockEvents.LOCK_DETAILS)
    }
}
