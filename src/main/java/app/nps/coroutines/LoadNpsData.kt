package app.nps.coroutines

import com.gardato.android.presentation.features.nps.NpsViewModel

/**
 * Loads NPS data asynchronously.
 *
 * @param viewModel The state holder for NPS-related data.
 */
class LoadNpsData(private val viewModel: NpsViewModel) {

    /**
     * Reads the user's info and returns it.
     */
    suspend operator fun invoke(): Any? {
        // Not forced: the stored copy is used, and the API is called only when none is stored.
        return viewModel.sessionManager.getUserInfo(false)
    }

}
