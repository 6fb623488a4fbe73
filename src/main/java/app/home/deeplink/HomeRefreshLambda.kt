/*
 * When run, this suspend block dispatches NavigateNps on the home view model and does not use the
 * scope it is given.
 */
package app.home.deeplink

import app.feature.state.NavigateNps
import com.gardato.android.presentation.features.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope

class HomeRefreshLambda(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dispatch(NavigateNps)
    }
}
