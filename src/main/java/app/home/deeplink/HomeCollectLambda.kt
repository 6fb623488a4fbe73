/*
 * Builds a flow that sends verification, passes it with the model to CombineFunction, and routes
 * errors and values to the model's handlers.
 */
package app.home.deeplink

import com.gardato.android.presentation.features.home.HomeViewModel
import kotlinx.coroutines.flow.catch

suspend fun homeCollect(model: HomeViewModel) {
    val eventsFlow = channelEventFlow { homeEventCollect(model) }
    CombineFunction(1, eventsFlow, model).catch(HomeErrorHandlerLambda(model, 1)).collect(HomeSuspendSink(model, 2))
}
