/*
 * Wraps MapCollectionToOpenModel in a cold flow and passes it to u_2 together with ErrorFlow(3,
 * null). It collects the result with OpenLockEvents.COLLECTION_UPDATE on each invocation.
 */
package openlock.coroutines

import app.dynamiclink.ErrorFlow
import com.gardato.android.presentation.features.lock.keypad.open.OpenLockViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import ug.u_2

class ObserveCollectionFlow(private val viewModel: OpenLockViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        u_2(
            flow(MapCollectionToOpenModel(viewModel)),
            ErrorFlow(3, null)
        ).collect(OpenLockEvents.COLLECTION_UPDATE)
    }
}
