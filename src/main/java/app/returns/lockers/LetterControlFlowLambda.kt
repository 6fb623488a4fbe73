/*
 * Checks a letter code typed for the assigned box, then moves on to opening it. The code is sent
 * through the track-event use case as a CONTROL_LETTER validation of viewModel.locker's box. A
 * failure counts an attempt, logs it and shows an error. Success logs the retry count and
 * navigates to the open-lock screen with the returned opening token.
 */
package app.returns.lockers

import app.helpers.createCallbackFlow
import app.lock.domain.BoxValidationDomainModel
import app.lock.domain.LockerTokenDomainModel
import app.lock.events2.BoxLetterVerification
import app.lock.events2.NavigateOpenLock
import app.ui.screens3.toLockerUiModel
import com.gardato.android.domain.features.lockers.models.LockControlMethodDomainModel
import com.gardato.android.presentation.features.returns.lockers.LockersViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class LetterControlFlowLambda (
    private val viewModel: LockersViewModel,
    private val code: String
 ){
    suspend operator fun invoke(){
        createCallbackFlow<Any?> {
            viewModel.trackEventUseCase.dispatch(
                BoxValidationDomainModel(
                    boxId = viewModel.locker.box.id!!,
                    controlMethod = LockControlMethodDomainModel.CONTROL_LETTER,
                    controlData = code,
                    expeditionId = viewModel.returnId,
                    expeditionType = viewModel.expeditionType,
                )
            )
        }.catch {
            // attempts lives on the view model and is not reset here, so it keeps growing across
            // invocations; the success log reports the same count.
            viewModel.attempts++
            viewModel.logEvent(
                "rtn_verification_confirm_fail_clicked",
                "retries" to viewModel.attempts
            )

            viewModel.updateState(
                state = BoxLetterVerification(
                    boxNumber = viewModel.locker.box.number,
                    showError = true,
                    showCustomerCareButton = viewModel.attempts >= 3
                )
            )

        }.collect {
            // Exceptions thrown from here, such as a failed cast, occur after catch and propagate
            // to the caller.
            val model = it as LockerTokenDomainModel
            viewModel.logEvent(
                "rtn_verification_confirm_success_clicked",
                "retries" to viewModel.attempts
            )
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
