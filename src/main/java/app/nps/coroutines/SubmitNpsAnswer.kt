package app.nps.coroutines

import app.nps3.InviteAction
import com.gardato.android.presentation.features.nps.NpsViewModel
import kotlinx.coroutines.CoroutineScope

/** Submits an NPS answer via the ViewModel's event channel */
class SubmitNpsAnswer(private val viewModel: NpsViewModel, private val answer: InviteAction) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // send suspends until the events channel accepts the answer; scope is unused.
        viewModel.events.send(answer)
    }
}
