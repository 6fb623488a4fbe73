/*
 * Passes an incident result to the view model's event channel. The send suspends the calling
 * coroutine while the channel cannot take the element.
 */
package app.lock.identification

import app.lock.identification2.IncidentResult
import com.gardato.android.presentation.features.lock.keypad.identification.LockIdentificationViewModel
import kotlinx.coroutines.CoroutineScope

class ProcessStateLambda(
    private val viewModel: LockIdentificationViewModel,
    private val state: IncidentResult,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.getEventChannel().send(state)
    }
}
