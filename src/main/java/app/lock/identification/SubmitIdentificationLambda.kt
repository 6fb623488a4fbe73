/*
 * Sends the identification request to the view model's lock service. The request is built from the
 * lock id of the view model's collection plus the given control method and control info. Any
 * failure propagates to the caller.
 */
package app.lock.identification

import com.gardato.android.domain.features.lockers.models.LockControlMethodDomainModel
import com.gardato.android.presentation.features.lock.keypad.identification.LockIdentificationViewModel
import lock.identification.LockIdentificationParams

class SubmitIdentificationLambda(
    private val viewModel: LockIdentificationViewModel,
    private val controlMethod: LockControlMethodDomainModel,
    private val controlInfo: String,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.lockService.execute(
            LockIdentificationParams(viewModel.getCollection().lockId, controlMethod, controlInfo),
        )
    }
}
