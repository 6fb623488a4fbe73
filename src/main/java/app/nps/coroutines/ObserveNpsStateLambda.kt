package app.nps.coroutines

import app.helpers.createCallbackFlow
import app.nps3.InviteDismissed
import app.nps3.InviteFailure
import com.gardato.android.presentation.features.nps.NpsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/** Observes NPS state flow with loading and error handling */
class ObserveNpsStateLambda(private val viewModel: NpsViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow = createCallbackFlow { SaveNpsStateLambda(viewModel).invoke() }
        val flowWithLoading = flow.onStart { ShowLoadingOnErrorLambda(viewModel)(this) }
        // Placed before catch, so loading clears after both successful and failed saves.
        val flowWithCompletion = flowWithLoading.onCompletion { ClearLoadingLambda(viewModel)(this, it) }
        // Only upstream failures reach this handler: they are reported and the screen shows an
        // error; a saved response closes the survey.
        val flowWithErrors = flowWithCompletion.catch {
            viewModel.crashReporter.recordException(it)
            viewModel.events.send(InviteFailure)
        }
        flowWithErrors.collect { viewModel.events.send(InviteDismissed) }
    }
}
