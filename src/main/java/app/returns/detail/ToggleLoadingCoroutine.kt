/*
 * Fetches box data without forcing, and runs a forced fetch only if that first result has no
 * error.
 */
package app.returns.detail

import auth.signup.request.FetchParams
import com.gardato.android.presentation.features.returns.detail.DetailViewModel
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.toggleLoading(viewModel:DetailViewModel) {
    // runCatching swallows exceptions from both dispatches, and its result is discarded.
    runCatching {
        val repoResult=viewModel.boxSource.dispatch(FetchParams(forceFetch = false))
        if(repoResult.error==null) viewModel.boxSource.dispatch(FetchParams(forceFetch = true))
    }
}
