/*
 * Handles the subscription Boolean that the HomeStartupLambda flow emits. When it is false,
 * RequestNotification is dispatched and the request is tracked in analytics. When it is true, home
 * loading continues in HomeLoadLambda.
 */
package app.home.deeplink

import androidx.lifecycle.viewModelScope
import app.feature.state.RequestNotification
import app.feature.state.RequestSubscriptions
import com.gardato.android.presentation.features.home.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class HomeNotificationCollector(private val viewModel: HomeViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        handleEmission(value)
    }

    suspend fun handleEmission(isSubscribed: Boolean) {
        // Analytics is tracked only on the false branch. On true, RequestSubscriptions is
        // dispatched first, and only for new users, before the launch.
        if (!isSubscribed) {
            viewModel.dispatch(RequestNotification)
            viewModel.analytics.track("open_notifications_request", null)
        } else {
            if (viewModel.newUser) {
                viewModel.dispatch(RequestSubscriptions)
            }
            // Continues loading the home screen on the view model's context.
            viewModel.viewModelScope.launch(viewModel.scope, block = HomeLoadLambda(viewModel))
        }
    }
}
