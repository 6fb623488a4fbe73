/*
 * Dispatches SurveyUrlParams built from returnId, the view model's id and params.expirationTime to
 * lockSource.
 */
package app.returns.detail

import app.helpers.createCallbackFlow
import app.returns.ReturnDetail
import app.survey.SurveyUrlParams
import com.gardato.android.presentation.features.returns.detail.DetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

internal suspend fun CoroutineScope.observeReturnFlow(viewModel:DetailViewModel,returnId:String,params:ReturnDetail) {
    // Errors from dispatch go to defaultErrorHandler, so lockCollector receives only successful
    // emissions.
    createCallbackFlow { viewModel.lockSource.dispatch(SurveyUrlParams(returnId, viewModel.id, params.expirationTime)) }
        .catch(defaultErrorHandler())
        .collect(lockCollector(viewModel))
}
