package app.nps.coroutines

import app.nps.NeverShowParams
import com.gardato.android.presentation.features.nps.NpsViewModel

/** Passes the enabled flag to the survey repository */
class SetEnabledLambda(private val viewModel: NpsViewModel, private val enabled: Boolean) {
    /** Invokes repository with the enabled flag */
    suspend operator fun invoke() {
        // The enabled flag becomes the NeverShowParams argument unchanged.
        viewModel.surveyRepository.execute(NeverShowParams(enabled))
    }
}
