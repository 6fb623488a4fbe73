/*
 * Wraps buildHomeState in a flow and marks the model as loading when collection starts. Errors and
 * the built state go to the model's handlers.
 */
package app.home.deeplink

import com.gardato.android.presentation.features.home.HomeViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

suspend fun homeStateCollect(refresh: Boolean, model: HomeViewModel) {
    val stateFlow = stateFlowFromFlow { buildHomeState(refresh, model) }
    stateFlow.onStart { showLoading(model) }.catch(HomeErrorHandlerLambda(model, 2)).collect(HomeSuspendSink(model, 3))
}
