package app.home.deeplink

import app.common.StatusTransformLambda
import app.helpers.createCallbackFlow
import com.gardato.android.presentation.features.home.HomeViewModel
import kotlinx.coroutines.flow.catch

suspend fun observeCustomerTypeLambda(viewModel: HomeViewModel) {
	// Errors from the status lookup are handled by StatusTransformLambda
	createCallbackFlow { mapCustomerTypeLambda(viewModel) }.catch(
		StatusTransformLambda(9, null)
	).collect(HomeSuspendSink(viewModel, 1))
}
