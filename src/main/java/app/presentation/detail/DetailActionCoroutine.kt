package app.presentation.detail

import androidx.lifecycle.viewModelScope
import com.gardato.android.presentation.features.returns.detail.DetailViewModel
import common.launch
import app.returns.detail.CombineDetailFlowsCoroutine
import app.returns.detail.ObserveDetailStateCoroutine

/**
 * Lanza en el viewModelScope la corrutina de detalle que corresponde al tipo.
 */
fun DetailActionCoroutine(viewModel: DetailViewModel) {
    // Las reclamaciones ("claim") usan ObserveDetailStateCoroutine; el resto, CombineDetailFlowsCoroutine.
    if (viewModel.verb == "claim") {
        // The match on "claim" is exact and case-sensitive. Both branches run in viewModelScope
        // with viewModel.scope, so they end with the ViewModel.
        viewModel.viewModelScope.launch(viewModel.scope) {
            ObserveDetailStateCoroutine(viewModel)
        }
    } else {
        viewModel.viewModelScope.launch(viewModel.scope) {
            CombineDetailFlowsCoroutine(viewModel)
        }
    }
}
