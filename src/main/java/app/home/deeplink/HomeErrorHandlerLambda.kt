/*
 * Turns a failure in a home loading step into the matching error event on the view model.
 */
package app.home.deeplink

import app.feature.state.ErrorLoadingData
import app.feature.state.InProgressCollectionsError
import app.feature.state.InitialConfigError
import com.gardato.android.presentation.features.home.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector

// stepId tells which loading step failed and selects the event to dispatch
suspend fun dispatchError(
	collector: FlowCollector<*>,
	exception: Throwable,
	stepId: Int,
	viewModel: HomeViewModel
) {
	when (stepId) {
		0 -> {
			viewModel.dispatch(InProgressCollectionsError)
			// Step 0 still applies flags after the error, the same path CrashReportCollector takes
			// for a null collection.
			viewModel.applyFlags()
		}
		1 -> viewModel.dispatch(InitialConfigError)
		else -> {
			// The loading flag is cleared before ErrorLoadingData is dispatched, so the state no
			// longer reports loading.
			viewModel.stateFlow.value = viewModel.stateFlow.value.copy(loading = false)
			viewModel.dispatch(ErrorLoadingData)
		}
	}
}
