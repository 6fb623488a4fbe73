/*
 * Passes the given control request action to the view model's events object through its o method.
 */
package app.returns.lockers

import app.lock.events2.ControlRequestAction
import com.gardato.android.presentation.features.returns.lockers.LockersViewModel

class SubmitLockerCodeLambda (
    private val viewModel: LockersViewModel,
    private val request: ControlRequestAction
 ) {
    suspend operator fun invoke() {
        viewModel.events.o(request)
    }
}
