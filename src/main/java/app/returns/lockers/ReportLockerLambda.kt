/*
 * Confirms the return by dispatching the confirm-return use case with the assigned box id
 * converted to a string.
 */
package app.returns.lockers

import app.locker.ReturnIdParams
import com.gardato.android.presentation.features.returns.lockers.LockersViewModel

class ReportLockerLambda (
    private val viewModel: LockersViewModel,
) {
    suspend operator fun invoke() {
        viewModel.confirmReturnUseCase.dispatch(
            ReturnIdParams(viewModel.locker.box.id.toString())
        )
    }
}
