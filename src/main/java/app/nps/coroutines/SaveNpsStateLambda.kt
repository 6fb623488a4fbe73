package app.nps.coroutines

import app.nps.NpsResponse
import com.gardato.android.presentation.features.nps.NpsViewModel

/** Saves the current NPS state to the repository */
class SaveNpsStateLambda(private val viewModel: NpsViewModel) {
    suspend operator fun invoke() {
        // Score, option and message come from the current state, a blank message as none; the
        // timestamp is epoch milliseconds at save time.
        val response = NpsResponse(
            score = viewModel.mutableState.value.score,
            surveyOption = viewModel.mutableState.value.surveyOption,
            surveyMessage = viewModel.mutableState.value.surveyMessage?.takeIf { it.isNotBlank() },
            timestamp = System.currentTimeMillis()
        )
        viewModel.feedbackRepository.execute(response)
    }
}
