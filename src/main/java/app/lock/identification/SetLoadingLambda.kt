/*
 * Runs when the identification flow starts: it turns loading on and clears showError, so an error
 * from an earlier attempt is hidden during the new one.
 */
package app.lock.identification

import com.gardato.android.presentation.features.lock.keypad.identification.LockIdentificationViewModel
import kotlinx.coroutines.flow.FlowCollector

class SetLoadingLambda(private val viewModel: LockIdentificationViewModel) : suspend (FlowCollector<Nothing>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Nothing>) {
        viewModel.setLoading(true)
        viewModel.getUiState().value = viewModel.getUiState().value.copy(
            showError = false,
        )
    }
}
