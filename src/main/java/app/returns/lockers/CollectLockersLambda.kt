/*
 * Requests the locker box for the current return and stores it on the view model. The open-box use
 * case gets the return id and expedition type. A failure sends LoadLockersEvent; each emitted
 * value becomes viewModel.locker and drives a BoxAssigned state. The letter and QR lambdas read
 * the locker assigned here.
 */
package app.returns.lockers

import app.helpers.createCallbackFlow
import app.lock.domain.LockerReturnsDomainModel
import app.lock.events2.BoxAssigned
import app.lock.events2.LoadLockersEvent
import app.locker.ExpeditionParams
import com.gardato.android.presentation.features.returns.lockers.LockersViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class CollectLockersLambda  constructor (
    private val viewModel: LockersViewModel
){
  suspend operator fun invoke() {
            createCallbackFlow<Any?> {
                viewModel.openBoxUseCase.dispatch(
                    ExpeditionParams(
                        expeditionId = viewModel.returnId,
                        expeditionType = viewModel.expeditionType
                    )
                )
            }.catch {
                viewModel.sendEvent(LoadLockersEvent)
            }.collect {
                // The cast throws on any other emitted type. Because catch sits upstream of
                // collect, that exception reaches the caller instead of sending LoadLockersEvent.
                val model = it as LockerReturnsDomainModel
                viewModel.locker = model
                viewModel.updateState(
                    BoxAssigned(boxNumber = viewModel.locker.box.number)
                )
            }
    }
}
