/*
 * Validates a scanned QR code for the assigned box and, on success, navigates to the open-lock
 * screen. Before the validation is dispatched, onStart shows the QR verification state with
 * loading set. A failure redraws that state with showError and the same barcode config. Each
 * emitted token is turned into a NavigateOpenLock event.
 */
package app.returns.lockers

import app.helpers.createCallbackFlow
import app.lock.domain.BoxValidationDomainModel
import app.lock.domain.LockerTokenDomainModel
import app.lock.events2.BoxQRVerification
import app.lock.events2.NavigateOpenLock
import app.ui.screens3.toLockerUiModel
import com.gardato.android.domain.features.lockers.models.LockControlMethodDomainModel
import com.gardato.android.presentation.features.returns.lockers.LockersViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart

class QrControlFlowLambda (
    private val viewModel: LockersViewModel,
    private val code: String
 ) {
    suspend operator fun invoke() {
        createCallbackFlow<Any> {
            viewModel.trackEventUseCase.dispatch(
                BoxValidationDomainModel(
                    boxId = viewModel.locker.box.id!!,
                    controlMethod = LockControlMethodDomainModel.QR_CODE,
                    controlData = code,
                    expeditionId = viewModel.returnId,
                    expeditionType = viewModel.expeditionType,
                )
            )
        }.onStart {
            // onStart runs before the upstream block, so the loading state is shown while the use
            // case is dispatched.
            viewModel.updateState(
                state = BoxQRVerification(
                    boxNumber = viewModel.locker.box.number,
                    barcodeConfig = viewModel.repository,
                    loading = true
                )
            )
        }.catch {
            // Unlike the letter flow, failures here are not counted, so no customer care button is
            // offered.
            viewModel.updateState(
                state = BoxQRVerification(
                    boxNumber = viewModel.locker.box.number,
                    barcodeConfig = viewModel.repository,
                    showError = true
                )
            )
        }.collect {
            // An exception from this cast bypasses catch, because catch sits upstream of collect.
            val model = it as LockerTokenDomainModel
            viewModel.sendEvent(
                NavigateOpenLock(
                    toLockerUiModel(
                        domain = viewModel.locker,
                        returnId = viewModel.returnId,
                        token = model.openingToken
                    )
                )
            )
        }

    }
}
