/*
 * Runs fetchItem inside a flow, handling errors with ErrorFlow and collecting with
 * LoggingCollector.
 */
package app.home.deeplink

import com.gardato.android.presentation.features.home.HomeViewModel
import kotlinx.coroutines.flow.catch

suspend fun observeItem(model: HomeViewModel, itemId: Long) {
    stateFlowFromFlow { fetchItem(model, itemId) }.catch(ErrorFlow(1)).collect(LoggingCollector)
}
