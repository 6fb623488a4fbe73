/*
 * Starts the home screen by running the repository's task inside a callback flow. The flow goes to
 * ug.u_2 with error code 6, and HomeNotificationCollector handles the results.
 */
package app.home.deeplink

import app.account2.BackgroundServerTime
import app.helpers.createCallbackFlow
import app.ui2.ErrorHandlingLambda
import com.gardato.android.presentation.features.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope

class HomeStartupLambda(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The task must be a BackgroundServerTime; any other type makes the cast throw
        // ClassCastException.
        ug.u_2(
            createCallbackFlow {
                (viewModel.userRepository.task as BackgroundServerTime).execute()
            },
            ErrorHandlingLambda(viewModel, 6)
        ).collect(HomeNotificationCollector(viewModel))
    }
}
