/*
 * Loads the return's contact data and passes each value to contactCollector, resetting the screen
 * state to Content.Default before collection begins.
 */
package app.returns.detail

import app.helpers.createCallbackFlow
import app.survey.ReturnIdParams
import com.gardato.android.presentation.features.returns.detail.DetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import returns.Content

internal suspend fun CoroutineScope.observeDetailState(viewModel:DetailViewModel) {
    // catch covers only the dispatch upstream, so exceptions thrown inside contactCollector are
    // not handled here.
    val contentFlow=createCallbackFlow { viewModel.contactUseCase.dispatch(ReturnIdParams(viewModel.id)) }.catch(contactErrorHandler(viewModel))
    contentFlow.onStart {
        viewModel.mutableState.value = Content.Default
        }.collect(contactCollector(viewModel))
}
