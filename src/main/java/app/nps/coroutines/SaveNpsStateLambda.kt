package app.nps.coroutines

import app.nps.NpsResponse
import com.gardato.android.presentation.features.nps.NpsViewModel

/** Saves the current NPS state to the repository */
class SaveNpsStateLambda(private val viewModel: NpsViewModel) {
    suspend operator fun invoke() {
        // Score, option and message come from the current state; receivedAt stamps epoch
        // milliseconds at save time.
        val response = NpsResponse(
            score = viewModel.mutableState.value.score,
            option = viewModel.mutableState.value.surveyOption,
            message = viewModel.mutableState.value.surveyMessage,
            receivedAt = System.currentTimeMillis()
        )
        viewModel.feedbackRepository.execute(response)
    }
}
