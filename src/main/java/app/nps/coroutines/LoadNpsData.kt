package app.nps.coroutines

import auth.signup.request.FetchParams
import com.gardato.android.presentation.features.nps.NpsViewModel

/**
 * Loads NPS data asynchronously.
 *
 * @param viewModel The state holder for NPS-related data.
 */
class LoadNpsData(private val viewModel: NpsViewModel) {

    /**
     * Dispatches the fetch request and returns its result.
     */
    suspend operator fun invoke(): Any? {
        // FetchParams(false) is passed as is, and the result comes back untyped as Any?.
        return viewModel.sessionManager.dispatch(FetchParams(false))
    }

}
