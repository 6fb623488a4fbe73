/*
 * Loads the in-progress collection and hands it to CrashReportCollector. Any upstream error goes
 * to dispatchError as step 0.
 */
package app.home.deeplink

import com.gardato.android.presentation.features.home.HomeViewModel
import kotlinx.coroutines.flow.catch

suspend fun homeFlowStartLambda(viewModel: HomeViewModel) {
	collectionFlowLambda(viewModel).catch { dispatchError(this, it, 0, viewModel) }
		.collect(CrashReportCollector(viewModel))
}
