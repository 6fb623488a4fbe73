package events

import app.lock.events2.BoxLetterVerification
import app.lock.events2.CloseLockers
import app.returns.lockers.CollectLockersLambda
import app.returns.lockers.LetterControlFlowLambda
import app.returns.lockers.ReportLockerLambda
import com.gardato.android.presentation.features.returns.lockers.LockersViewModel

/**
 * What the lockers screen asks of its view model.
 */
fun interface LockersAction {
    suspend fun handle(viewModel: LockersViewModel)
}

/** Asks the server for a free box in the return's locker. */
object AssignBox : LockersAction {
    override suspend fun handle(viewModel: LockersViewModel) = CollectLockersLambda(viewModel)()
}

/** Goes on from the assigned box to the check of its control letter. */
object VerifyBox : LockersAction {
    override suspend fun handle(viewModel: LockersViewModel) {
        viewModel.logEvent("rtn_box_assigned_next_clicked")
        viewModel.updateState(BoxLetterVerification(viewModel.locker.box.number, false, false))
    }
}

/** Checks the letter read on the box; a right one brings the token that opens it. */
class VerifyLetter(private val code: String) : LockersAction {
    override suspend fun handle(viewModel: LockersViewModel) = LetterControlFlowLambda(viewModel, code)()
}

/** Gives the assigned box back and closes the screen. */
object ReleaseBox : LockersAction {
    override suspend fun handle(viewModel: LockersViewModel) {
        viewModel.logEvent("rtn_user_closing_clicked")
        if (viewModel.lockerReturn != null) {
            runCatching { ReportLockerLambda(viewModel)() }
        }
        viewModel.sendEvent(CloseLockers)
    }
}
