/*
 * Pairs each result of the history request with a result of the first-time tutorial flow, hands
 * the pair to detailTransform, and sends failures to detailErrorHandler.
 */
package app.returns.detail

import app.helpers.createCallbackFlow
import app.survey.ReturnIdRequest
import com.gardato.android.presentation.features.returns.detail.DetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.zip

internal suspend fun CoroutineScope.combineDetailFlows(viewModel:DetailViewModel) {
    // zip pairs the n-th values of both flows and stops when either flow ends; the empty collect
    // only drives the chain.
    createCallbackFlow { viewModel.historyUseCase.dispatch(ReturnIdRequest(viewModel.id)) }.zip(createCallbackFlow { viewModel.detailRepository.consumeFirstTimeTutorial() }, detailTransform(viewModel)).catch(detailErrorHandler(viewModel)).collect()
}
