/*
 * Consumes the in-progress collection flow. A null value only applies the view model's flags. A
 * model is first logged as a "possible_crash_app" analytics event with its collection content,
 * then dispatched as InProgressCollections.
 */
package app.home.deeplink

import app.feature.state.InProgressCollections
import com.gardato.android.presentation.features.home.HomeViewModel
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import com.google.firebase.analytics.ktx.logEvent
import home.presentation.mappers.collectionContent
import kotlinx.coroutines.flow.FlowCollector

class CrashReportCollector constructor(
	val viewModel: HomeViewModel
) : FlowCollector<CollectionUiModel?> {
	override suspend fun emit(value: CollectionUiModel?): Unit = reportPossibleCrash(value)

	suspend fun reportPossibleCrash(uiModel: CollectionUiModel?) {
		if (uiModel == null) {
			viewModel.applyFlags()
			return
		}
		viewModel.analytics.logEvent(
			"possible_crash_app",
			collectionContent(uiModel, null)
		)
		viewModel.dispatch(InProgressCollections(uiModel))
	}
}
